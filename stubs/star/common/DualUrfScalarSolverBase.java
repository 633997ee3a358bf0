// Stand-in for the host program's API: not its real code.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class DualUrfScalarSolverBase extends Solver
{
  public DualUrfScalarSolverBase(ClientServerObjectKey key)
  {
    super(key);
  }
}
