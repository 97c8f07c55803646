/*
 * Standard CORBA holder for a VbozGrantInfo array. _read swaps in a freshly decoded array, _write
 * sends the current one, and _type reports the sequence alias TypeCode from
 * VbozGrantInfoSeqHelper. value starts as null when the holder is built with no argument.
 */
package oracle.sysman.vbo.vboz.VbozExemplarPackage;

public final class VbozGrantInfoSeqHolder implements org.omg.CORBA.portable.Streamable {

  public oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfo value[] = 
    null;

  public VbozGrantInfoSeqHolder () {}
  public VbozGrantInfoSeqHolder (
    oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfo _value[]) {
    value = _value;
  }

  public void _read (org.omg.CORBA.portable.InputStream istream) {
    value = oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfoSeqHelper.read(istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream) {
    oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfoSeqHelper.write(ostream, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return oracle.sysman.vbo.vboz.VbozExemplarPackage.VbozGrantInfoSeqHelper.type();
  }
} // class VbozGrantInfoSeqHolder
