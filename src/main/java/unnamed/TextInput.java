/*
 * Starts empty and is replaced whole on every edit.
 */
package unnamed;

/**
 * The text typed into the input dialog.
 */
final class TextInput
{
    private String text = "";

    String getText() {
        return this.text;
    }

    void setText(String text) {
        this.text = text;
    }
}
