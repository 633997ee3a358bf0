// Stand-in for the host program's API: not its real code.
package star.base.neo;

/**
 * An object's place in the tree; the parent is null for a root.
 */
public class ClientServerObjectKey
{
  private final ClientServerObject _parent;
  private final String _name;

  public ClientServerObjectKey(ClientServerObject parent, String name)
  {
    _parent = parent;
    _name = name;
  }

  public ClientServerObject getParent()
  {
    return _parent;
  }

  public String getName()
  {
    return _name;
  }
}
