// Stand-in for the host program's API: not its real code.
package star.locale.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StarBeanProperty
{
  String display();
  String hint();
  boolean expert() default false;
  boolean readOnly() default false;
  String link() default "";
}
