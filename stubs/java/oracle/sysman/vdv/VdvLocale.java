// Stand-in for the management server's user service: the locale of a user (an IDL struct).
package oracle.sysman.vdv;

/** Language, country and variant of a user's locale ("en", "US", ""). */
public final class VdvLocale implements org.omg.CORBA.portable.IDLEntity
{
  public String language;
  public String country;
  public String variant;

  public VdvLocale(String language, String country, String variant)
  {
    this.language = language;
    this.country = country;
    this.variant = variant;
  }
}
