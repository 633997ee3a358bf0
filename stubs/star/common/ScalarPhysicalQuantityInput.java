// Stand-in for the host program's API: not its real code.
package star.common;

/** A quantity's value, as the property sheet edits it. */
public record ScalarPhysicalQuantityInput(double value)
{
}
