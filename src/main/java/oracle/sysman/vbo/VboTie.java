package oracle.sysman.vbo;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Tie objects for the servants whose interface has no generated tie class: a reference of the
 * interface whose operations go to the servant's methods of the same name and parameters. Like
 * the generated ties it answers <code>_delegate()</code> with the servant and
 * <code>_is_a</code> with the repository ids it was given.
 */
public final class VboTie
{
  private VboTie()
  {
  }

  /**
   * A tie object of the interface for the servant.
   *
   * @param impl the servant
   * @param iface the IDL interface, a subinterface of VboObject
   * @param ids the repository ids the object is of
   */
  public static VboObject newTie(final VboObjectImpl impl, Class iface, final String[] ids)
  {
    InvocationHandler h = new InvocationHandler()
    {
      public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
      {
        String n = m.getName();
        if (n.equals("_is_a"))
          return Boolean.valueOf(java.util.Arrays.asList(ids).contains(args[0]));
        if (n.equals("_non_existent"))
          return Boolean.FALSE;
        if (n.equals("_is_equivalent") || n.equals("equals"))
          return Boolean.valueOf(proxy == args[0]);
        if (n.equals("_hash"))
          return Integer.valueOf(System.identityHashCode(proxy) % ((Integer) args[0]).intValue());
        if (n.equals("hashCode"))
          return Integer.valueOf(System.identityHashCode(proxy));
        if (n.equals("_duplicate"))
          return proxy;
        if (n.equals("_release"))
          return null;
        if (n.equals("_delegate"))
          return impl;
        if (n.equals("toString"))
          return ids[0] + "(" + impl.getName() + ")";
        try
        {
          return impl.getClass().getMethod(n, m.getParameterTypes()).invoke(impl, args);
        }
        catch (NoSuchMethodException e)
        {
          throw new org.omg.CORBA.NO_IMPLEMENT(n);
        }
        catch (InvocationTargetException e)
        {
          throw e.getTargetException();
        }
      }
    };
    return (VboObject) Proxy.newProxyInstance(iface.getClassLoader(), new Class[] { iface }, h);
  }
}
