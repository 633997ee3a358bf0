// Stand-in for the host program's API: not its real code.
package star.base.neo;

import java.util.LinkedHashMap;

/** Named arguments of a server command. */
public class NeoProperty extends LinkedHashMap<String, Object>
{
}
