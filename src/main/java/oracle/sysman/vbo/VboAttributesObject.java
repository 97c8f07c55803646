package oracle.sysman.vbo;

import java.io.Serializable;

/**
 * The attributes of an object of the object layer: each object keeps an original and a current
 * set. Subclasses add their own fields; the attributes travel and are stored in serialised form.
 */
public class VboAttributesObject implements Serializable
{
  static final long serialVersionUID = 1L;

  /** The name of the object. */
  public String name = null;

  public VboAttributesObject()
  {
  }
}
