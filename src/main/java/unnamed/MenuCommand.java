/*
 * A label paired with the action it runs, both fixed at construction.
 */
package unnamed;

/**
 * A labelled action, shown in the command bar or as a row of a menu.
 */
final class MenuCommand
{
    final String label;
    final Action action;

    MenuCommand(String label, Action action) {
        this.label = label;
        this.action = action;
    }
}
