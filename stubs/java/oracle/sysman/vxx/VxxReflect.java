// Stand-in for the shared client library: reflection helpers.
package oracle.sysman.vxx;

import java.lang.reflect.Constructor;

/** Finds the constructor that takes arguments of the given types. */
public final class VxxReflect
{
  private VxxReflect()
  {
  }

  /**
   * The first constructor whose parameters accept arguments of the types (each type assignable
   * to its parameter), or null.
   */
  public static Constructor findConstructor(Constructor[] constructors, Class[] types)
  {
    for (int i = 0; i < constructors.length; i++)
    {
      Class[] params = constructors[i].getParameterTypes();
      if (params.length != types.length)
        continue;
      boolean fits = true;
      for (int j = 0; j < params.length && fits; j++)
        fits = params[j].isAssignableFrom(types[j]);
      if (fits)
        return constructors[i];
    }
    return null;
  }
}
