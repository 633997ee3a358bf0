// Stand-in for the host program's API: not its real code.
package star.common;

/** An option's selected index, as the property sheet edits it. */
public record EnumeratedOptionInput(int selected)
{
}
