// Stand-in for the host program's API: not its real code.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

/** A continuum's reference values, one of each class. */
public class ReferenceValueManager extends ClientServerObject
{
  public ReferenceValueManager(ClientServerObjectKey key)
  {
    super(key);
  }

  public <T extends ClientServerObject> T get(Class<T> type)
  {
    return getChild(type.getSimpleName(), type);
  }
}
