// Stand-in for the host program's API: not its real code.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class ScalarPhysicalQuantity extends ClientServerObject
{
  private double _value;

  public ScalarPhysicalQuantity(ClientServerObjectKey key)
  {
    super(key);
  }

  public void setValue(double value)
  {
    _value = value;
  }

  public double getRawValue()
  {
    return _value;
  }

  public ScalarPhysicalQuantityInput getInput()
  {
    return new ScalarPhysicalQuantityInput(_value);
  }

  public void setInput(ScalarPhysicalQuantityInput input)
  {
    _value = input.value();
  }
}
