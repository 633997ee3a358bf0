// Stand-in for the host program's API: not its real code.
package star.locale.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StarBean
{
  boolean inherit() default true;
  String display();
  String hint();
  String visualId() default "";
}
