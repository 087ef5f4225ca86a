/*
 * Holds the battle's fighters; PlayScreen fills the current player's slot.
 */
package unnamed;

final class Battle
{
    static Fighter[] fighters;
}
