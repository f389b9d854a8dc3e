/*
 * Declares an empty class with no members, state or behavior.
 */
package ticket.components.staticbar

class StaticClass
