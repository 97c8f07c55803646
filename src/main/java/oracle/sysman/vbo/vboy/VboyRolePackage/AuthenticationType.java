/*
 * Maps the three ways a role can be identified to the int codes 0, 1 and 2, with one shared
 * instance for each code. value() gives the code of an instance, and from_int gives back the
 * instance for a code. from_int throws CORBA BAD_PARAM for any code outside 0 to 2.
 */
package oracle.sysman.vbo.vboy.VboyRolePackage;

/**
 * How a VboyRole is identified: by password, externally (by the operating system) or
 * globally (by a directory service).
 */
public final class AuthenticationType implements org.omg.CORBA.portable.IDLEntity
{
  static final long serialVersionUID = 1L;

  public static final int _PASSWORD = 0;
  public static final int _EXTERNAL = 1;
  public static final int _GLOBAL = 2;
  public static final AuthenticationType PASSWORD = new AuthenticationType(_PASSWORD);
  public static final AuthenticationType EXTERNAL = new AuthenticationType(_EXTERNAL);
  public static final AuthenticationType GLOBAL = new AuthenticationType(_GLOBAL);

  private final int m_value;

  /**
   * The constructor is private, so no code outside this class can create instances beyond the
   * three constants.
   */
  private AuthenticationType(int value)
  {
    m_value = value;
  }

  public int value()
  {
    return m_value;
  }

  public static AuthenticationType from_int(int value)
  {
    switch (value)
    {
      case _PASSWORD:
        return PASSWORD;
      case _EXTERNAL:
        return EXTERNAL;
      case _GLOBAL:
        return GLOBAL;
      default:
        // Any other code, such as 3 or -1, ends here as a CORBA BAD_PARAM whose message carries
        // the rejected code.
        throw new org.omg.CORBA.BAD_PARAM("AuthenticationType " + value);
    }
  }
}
