package ui;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;

import adapter.PatternSpinnerAdapter;
import model.QuestionItem;

/**
 * The settings screen's language spinner adapter: the same item_spinner rows over QuestionItems as
 * PatternSpinnerAdapter, whose work it takes over whole.
 */
public class LanguageAdapter extends PatternSpinnerAdapter {
    public LanguageAdapter(Context context, int layout, ArrayList<QuestionItem> items, Resources resources) {
        super(context, layout, items, resources);
    }
}
