/*
 * Lists three condition kinds: none, tick and cross.
 */
package ticket.datamanager.trains.model.rest

enum class ConditionTypes
{
    // Declared first, so its ordinal is 0.
    NO_CONDITION_TYPE,
    TICK,
    CROSS
}
