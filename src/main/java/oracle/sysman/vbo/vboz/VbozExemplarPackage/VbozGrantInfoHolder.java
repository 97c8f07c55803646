/*
 * Standard CORBA holder that gives the ORB a mutable VbozGrantInfo slot through the Streamable
 * calls. _read replaces value with a newly decoded object, _write encodes the current value, and
 * _type delegates to VbozGrantInfoHelper.
 */
package oracle.sysman.vbo.vboz.VbozExemplarPackage;

public final class VbozGrantInfoHolder implements org.omg.CORBA.portable.Streamable {

  public oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfo 
    value = null;

  public VbozGrantInfoHolder () {}
  public VbozGrantInfoHolder (
    oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfo _value) {
    value = _value;
  }

  public void _read (org.omg.CORBA.portable.InputStream istream) {
    value = oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfoHelper.read(istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream) {
    oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfoHelper.write(ostream, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfoHelper.type();
  }
} // class VbozGrantInfoHolder
