// Stand-in for the host program's API: not its real code.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObject;

public class GeneralUpwindParameters extends ClientServerObject
{
  public GeneralUpwindParameters(ClientServerObjectKey key)
  {
    super(key);
  }
}
