// Stand-in for the host program's API: not its real code. No translations ship.
package star.locale;

import star.locale.annotation.StarField;

public class Localizer
{
  /** The text of the StarField annotation on the calling class's field of that name. */
  public static String getField(String key)
  {
    Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
    try
    {
      return caller.getDeclaredField(key).getAnnotation(StarField.class).value();
    }
    catch (NoSuchFieldException e)
    {
      throw new IllegalArgumentException(e);
    }
  }
}
