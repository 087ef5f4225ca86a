/*
 * A fighter's character type, plus the two split forces shared by all fighters.
 */
package unnamed;

final class Fighter
{
    /** The forces typed into the split force dialogs. */
    static int splitForce;
    static int secondSplitForce;
    int characterType;
}
