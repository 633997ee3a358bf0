/*
 * Each test builds its nodes under the two root fields, then drives them through setters and
 * checks the results through getters, child lists, journal paths and the roots' recorded commands.
 * The helpers propertyChanges and Counter attach listeners before a step, so a test can compare
 * event counts before and after disconnect. JUnit Jupiter makes a new instance for each test
 * method by default, so every test starts with fresh roots whose journal and command lists are
 * empty.
 */
package star.segregatedmultiphase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoObserver;
import star.base.neo.NeoProperty;
import star.base.neo.NeoSubject;
import star.common.EnumeratedOptionInput;
import star.common.PhysicsContinuum;
import star.common.ScalarPhysicalQuantityInput;
import star.flow.FlowUpwindOption;
import star.flow.MinimumAllowableAbsolutePressure;

/**
 * Builds the nodes on the host stand-in as the example does and runs each job through their
 * public methods.
 */
class NodesTest
{
  /**
   * Root for models: its root-level journal and command lists collect what the model's commands
   * record, which modelSettingsAndCommands reads back.
   */
  private final PhysicsContinuum _continuum = new PhysicsContinuum(new ClientServerObjectKey(null, "physics"));
  private final ClientServerObject _solvers = new ClientServerObject(new ClientServerObjectKey(null, "solvers"));

  /**
   * Each call builds a new solver; children are cached per object, so two calls give two separate
   * child trees.
   */
  private SegregatedMultiPhaseSolver solver()
  {
    return new SegregatedMultiPhaseSolver(new ClientServerObjectKey(_solvers, "SegregatedMultiPhaseSolver"));
  }

  private SegregatedMultiPhaseModel model()
  {
    return new SegregatedMultiPhaseModel(new ClientServerObjectKey(_continuum, "SegregatedMultiPhaseModel"));
  }

  /**
   * The returned list is live: the listener keeps appending names after this returns, so later
   * assertions see events fired by later steps.
   */
  private static List<String> propertyChanges(ClientServerObject node)
  {
    List<String> names = new ArrayList<>();
    node.addPropertyChangeListener(e -> names.add(e.getPropertyName()));
    return names;
  }

  /**
   * Casts each child to ClientServerObject, so a child of any other type throws ClassCastException
   * and fails the test.
   */
  private static List<String> symbols(Collection<Object> children)
  {
    return children.stream().map(c -> ((ClientServerObject) c).asJournalSymbol()).collect(Collectors.toList());
  }

  /** Counts the notifications of a node's changed observable. */
  private static class Counter extends NeoObserver
  {
    /**
     * Package-visible so tests read it directly; it never resets.
     */
    int _count;

    Counter(ClientServerObject node)
    {
      // Registers at construction and never calls finish, so counts taken after disconnect show
      // whether the node itself stopped notifying.
      node.getChangedObservable().addObserver(this);
    }

    public void update(NeoSubject subject, Object arg)
    {
      _count++;
    }
  }

  @Test
  void solverFlagsAndSubSolvers()
  {
    SegregatedMultiPhaseSolver solver = solver();
    // Setters and getters are paired by index; setFrozen pairs with getFreezeFlow, so the two
    // names must reach the same flag.
    List<Consumer<Boolean>> setters = List.of(solver::setReconFreeze, solver::setReconZero,
      solver::setLeaveTemporaryStorage, solver::setLeaveInteractionStorage, solver::setFrozen);
    List<BooleanSupplier> getters = List.of(solver::getReconFreeze, solver::getReconZero,
      solver::getLeaveTemporaryStorage, solver::getLeaveInteractionStorage, solver::getFreezeFlow);
    for (int i = 0; i < setters.size(); i++)
    {
      setters.get(i).accept(true);
      for (int j = 0; j < getters.size(); j++)
        assertEquals(j <= i, getters.get(j).getAsBoolean(), "flag " + j + " after setting " + i);
    }
    // Checks the same pairing in reverse, turning the flag off through the other name.
    solver.setFreezeFlow(false);
    assertEquals(false, solver.getFrozen());

    String symbol = solver.asJournalSymbol();
    assertEquals(List.of(symbol + ".getVelocitySolver()", symbol + ".getPressureSolver()"),
      symbols(solver.getChildren()));
  }

  @Test
  void velocitySolverOverallFactorChildrenAndJournal()
  {
    MultiPhaseVelocitySolver byValue = solver().getVelocitySolver();
    List<String> changes = propertyChanges(byValue);
    byValue.setUrf(0.7);
    byValue.setExplicitRelaxationFactor(0.5);
    // The overall factor is the product of the two factors: 0.7 * 0.5 = 0.35.
    assertEquals(0.35, byValue.getOverallRelaxationFactor(), 1e-12);

    MultiPhaseVelocitySolver v = solver().getVelocitySolver();
    // Both solvers feed one list, so it holds two events from the plain setters and two from the
    // quantity-input setters.
    v.addPropertyChangeListener(e -> changes.add(e.getPropertyName()));
    v.setUrfQuantityInput(new ScalarPhysicalQuantityInput(0.7));
    v.setExplicitRelaxationFactorQuantityInput(new ScalarPhysicalQuantityInput(0.5));
    assertEquals(0.35, v.getOverallRelaxationFactor(), 1e-12);
    assertEquals(List.of("OverallRelaxationFactor", "OverallRelaxationFactor", "OverallRelaxationFactor",
      "OverallRelaxationFactor"), changes);

    assertEquals(List.of(v.getRampCalculatorManager(), v.getAMGLinearSolver()), v.getChildren());
    assertEquals("Under-Relaxation Factor Ramp", v.getRampCalculatorManager().getPresentationName());
    String symbol = v.asJournalSymbol() + ".";
    assertEquals(symbol + "getRampCalculatorManager()", v.getRampCalculatorManager().asJournalSymbol());
    assertEquals(symbol + "getUrfQuantity()", v.getUrfQuantity().asJournalSymbol());
    assertEquals(symbol + "getExplicitRelaxationFactorQuantity()",
      v.getExplicitRelaxationFactorQuantity().asJournalSymbol());
    assertEquals(symbol + "getAMGLinearSolver()", v.getAMGLinearSolver().asJournalSymbol());
  }

  @Test
  void pressureSolverUrfReferenceOptionAndJournal()
  {
    MultiPhasePressureSolver p = solver().getPressureSolver();
    p.setUrf(0.3);
    assertEquals(0.3, p.getUrfQuantityInput().value());
    p.setUrfQuantityInput(new ScalarPhysicalQuantityInput(0.4));
    assertEquals(0.4, p.getUrf());

    List<String> changes = propertyChanges(p);
    Counter counter = new Counter(p);
    List<Object> base = List.of(p.getRampCalculatorManager(), p.getAMGLinearSolver());
    assertEquals(base, p.getChildren());
    p.setPressureReferenceLocationOption(new EnumeratedOptionInput(1));
    // Reference location option 1 adds the reference point manager as a third child, after the two
    // base children.
    assertEquals(List.of(base.get(0), base.get(1), p.getPressureReferencePointManager()), p.getChildren());
    p.setPressureReferenceLocationOption(new EnumeratedOptionInput(2));
    assertEquals(base, p.getChildren());
    // Each option change fires exactly one property event and one changed-observable notification.
    assertEquals(List.of("PressureReferenceLocationOption", "PressureReferenceLocationOption"), changes);
    assertEquals(2, counter._count);

    p.disconnect();
    // After disconnect, the setter still runs, but neither listener may hear it, so both counts
    // stay at 2.
    p.setPressureReferenceLocationOption(new EnumeratedOptionInput(1));
    assertEquals(2, changes.size());
    assertEquals(2, counter._count);

    String symbol = p.asJournalSymbol() + ".";
    assertEquals(symbol + "getRampCalculatorManager()", p.getRampCalculatorManager().asJournalSymbol());
    assertEquals(symbol + "getUrfQuantity()", p.getUrfQuantity().asJournalSymbol());
    assertEquals(symbol + "getAMGLinearSolver()", p.getAMGLinearSolver().asJournalSymbol());
    assertEquals(symbol + "getSelectedPressureReferenceLocationOption()",
      p.getSelectedPressureReferenceLocationOption().asJournalSymbol());
    assertEquals(symbol + "getPressureReferencePointManager()",
      p.getPressureReferencePointManager().asJournalSymbol());
  }

  @Test
  void modelSchemeParametersFollowTheOptions()
  {
    SegregatedMultiPhaseModel m = model();
    assertTrue(m.isEmpty());
    String symbol = m.asJournalSymbol() + ".";
    // Index to parameters child: 4 general upwind, 5 bounded central, 7 (blended bounded central)
    // also bounded central, and the MARS ordinal, 2, gives the MARS parameters.
    Object[][] flowCases = {{4, "getGeneralUpwindParameters()"}, {5, "getBoundedCentralParameters()"},
      {7, "getBoundedCentralParameters()"}, {FlowUpwindOption.Type.MARS.ordinal(), "getMarsSchemeParameters()"}};
    for (Object[] c : flowCases)
    {
      m.setFlowUpwind(new EnumeratedOptionInput((Integer) c[0]));
      // Exactly one child each time, so the previous scheme's parameters node must drop out when
      // the option changes.
      assertEquals(List.of(symbol + c[1]), symbols(m.getChildren()), "flow upwind " + c[0]);
    }
    // The flow option goes back to 0 first, so only the volume-fraction parameters can appear in
    // the next checks.
    m.setFlowUpwind(new EnumeratedOptionInput(0));
    m.setVolumeFractionUpwind(new EnumeratedOptionInput(2));
    assertEquals(List.of(symbol + "getHRICParameters()"), symbols(m.getChildren()));
    m.setVolumeFractionUpwind(new EnumeratedOptionInput(3));
    assertEquals(List.of(symbol + "getADISParameters()"), symbols(m.getChildren()));
    m.setVolumeFractionUpwind(new EnumeratedOptionInput(0));
    assertTrue(m.isEmpty());

    Counter counter = new Counter(m);
    // Changes the option object directly rather than through the model's setter, so the single
    // notification shows that the model relays its option's change events.
    m.getFlowUpwindOption().setSelectedInput(new EnumeratedOptionInput(4));
    assertEquals(1, counter._count);
    m.disconnect();
    m.getFlowUpwindOption().setSelectedInput(new EnumeratedOptionInput(5));
    assertEquals(1, counter._count);
    // A second model with the same key must disconnect without throwing.
    model().disconnect();
  }

  @Test
  void modelSettingsAndCommands()
  {
    SegregatedMultiPhaseModel m = model();
    List<String> changes = propertyChanges(m);
    Counter counter = new Counter(m);
    m.setVolFractionMinLimitInput(new ScalarPhysicalQuantityInput(1e-6));
    assertEquals(1e-6, m.getVolFractionMinLimitInput().value());
    assertEquals(List.of("VolFractionMinLimitInput"), changes);
    assertEquals(1, counter._count);
    m.setFlowBoundariesDiffusionEnabled(true);
    assertTrue(m.getFlowBoundariesDiffusionEnabled());
    m.setSecondaryGradients(new EnumeratedOptionInput(1));
    // Record equality compares the index, so a new input with the same index matches.
    assertEquals(new EnumeratedOptionInput(1), m.getSecondaryGradients());

    // Must be the very instance the continuum's reference values hold for that class, not a copy.
    assertSame(_continuum.getReferenceValues().get(MinimumAllowableAbsolutePressure.class), m.getMinAbsolutePressure());
    String symbol = m.asJournalSymbol() + ".";
    // The model names this child by its getter rather than the generic getClientServerObject form.
    assertEquals(symbol + "getMinAbsolutePressure()", m.journalChild(m.getMinAbsolutePressure()));

    m.addGeneralUpwindOption();
    m.addBoundedCentralOption();
    NeoProperty args = new NeoProperty();
    args.put("Continuum", _continuum);
    // NeoProperty is a LinkedHashMap, so a new map with the same entry equals the arguments each
    // command sent.
    assertEquals(List.of(Map.entry("AddGeneralUpwindOption", args), Map.entry("AddBoundedCentralOption", args)),
      _continuum.getCommands());
    assertEquals(List.of(symbol + "addGeneralUpwindOption();", symbol + "addBoundedCentralOption();"),
      _continuum.getJournal());

    int before = counter._count;
    // Even an empty property must notify the model's observable exactly once.
    m.ChildrenChanged(new NeoProperty());
    assertEquals(before + 1, counter._count);
  }
}
