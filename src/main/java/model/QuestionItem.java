package model;

/**
 * One spinner entry: a recovery question or a language name. Callers read it as text and as title.
 */
public class QuestionItem {
    private final String text;

    public QuestionItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return text;
    }
}
