import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.PhysicsContinuum;
import star.locale.annotation.StarBean;
import star.segregatedmultiphase.PhaseCoupledFluidEnergyModel;
import star.segregatedmultiphase.SegregatedMultiPhaseModel;
import star.segregatedmultiphase.SegregatedMultiPhaseSolver;
import star.segregatedmultiphase.SegregatedPhaseFlowModel;
import star.segregatedmultiphase.VolumeFractionSolver;

/**
 * Does the host's part on the stand-in: creates the module's nodes, prints them as the tree view
 * shows them, then disconnects them.
 */
public class Example
{
  public static void main(String[] args)
  {
    PhysicsContinuum continuum = new PhysicsContinuum(new ClientServerObjectKey(null, "physics"));
    ClientServerObject solvers = new ClientServerObject(new ClientServerObjectKey(null, "solvers"));
    ClientServerObject[] nodes = {
      new SegregatedMultiPhaseModel(new ClientServerObjectKey(continuum, "SegregatedMultiPhaseModel")),
      new SegregatedPhaseFlowModel(new ClientServerObjectKey(continuum, "SegregatedPhaseFlowModel")),
      new PhaseCoupledFluidEnergyModel(new ClientServerObjectKey(continuum, "PhaseCoupledFluidEnergyModel")),
      new SegregatedMultiPhaseSolver(new ClientServerObjectKey(solvers, "SegregatedMultiPhaseSolver")),
      new VolumeFractionSolver(new ClientServerObjectKey(solvers, "VolumeFractionSolver"))};
    for (ClientServerObject node : nodes)
      print(node, "");
    for (ClientServerObject node : nodes)
      node.disconnect();
  }

  /** Prints a node's display name, its own name and journal symbol, then its children one level deeper. */
  private static void print(ClientServerObject node, String indent)
  {
    StarBean bean = node.getClass().getAnnotation(StarBean.class);
    String name = bean == null ? node.getClass().getSimpleName() : bean.display();
    System.out.println(indent + name + " \"" + node.getPresentationName() + "\"  " + node.asJournalSymbol());
    for (Object child : node.getChildren())
      print((ClientServerObject) child, indent + "  ");
  }
}
