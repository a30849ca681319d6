/*
 * Fills a spinner with QuestionItems and draws the closed spinner and its drop-down rows from the
 * same row binding. A recycled row view is rebound rather than inflated again.
 */
package adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.ui.binding.ItemSpinnerBinding;
import model.QuestionItem;

/**
 * Spinner adapter over QuestionItems: each row is an item_spinner layout showing the item's text.
 */
public class PatternSpinnerAdapter extends ArrayAdapter<QuestionItem> {
    private final LayoutInflater inflater;

    /**
     * The layout id goes to ArrayAdapter, but getView builds every row from ItemSpinnerBinding
     * itself.
     */
    public PatternSpinnerAdapter(Context context, int layout, ArrayList<QuestionItem> items, Resources resources) {
        super(context, layout, items);
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A null convertView means there is no row to reuse, so a new row is inflated unattached;
        // the spinner attaches the returned root itself.
        ItemSpinnerBinding binding = convertView == null
                ? ItemSpinnerBinding.inflate(inflater, parent, false) : ItemSpinnerBinding.bind(convertView);
        binding.txtType.setText(getItem(position).getText());
        return binding.getRoot();
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // Delegating here gives drop-down rows the same layout and text as the selected item.
        return getView(position, convertView, parent);
    }
}
