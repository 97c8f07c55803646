/*
 * Holds one row of a schema mapping comparison: a left and a right schema name, a type code from
 * the VBZU_TYPE_SCHEMA constants, and selection and display flags. A new object has empty names
 * and type NONE, and is selected and displayed. The constructor is package-private, so code
 * outside the package gets objects from a factory such as
 * VtzSchemaMapDiffList.createASchemaMapDiffObject.
 */
package oracle.sysman.vtz;

public class VtzSchemaMapDiffObject
{
  private String leftSchemaName = new String("");
  private String rightSchemaName = new String("");
  private boolean selection    = true;
  /**
   * Has no initializer of its own; the constructor sets it to VBZU_TYPE_SCHEMA_NONE.
   */
  private int     type;
  private boolean display      = true;

  public static final int VBZU_TYPE_SCHEMA_LEFT      = 0;
  public static final int VBZU_TYPE_SCHEMA_RIGHT     = 1;

  public static final int VBZU_TYPE_SCHEMA_BOTH      = 2;
  public static final int VBZU_TYPE_SCHEMA_MAPPED    = 3;
  public static final int VBZU_TYPE_SCHEMA_NONE      = 4;


  VtzSchemaMapDiffObject()
  {
     leftSchemaName = "";
     rightSchemaName = "";
     selection = true;
     type = VBZU_TYPE_SCHEMA_NONE;
     display = true;
  }

  //
  // - Sets the object selected.
  // <p>
  public void setSelection(boolean selection) {this.selection = selection;}

  //
  // - Gets the object selected or not.
  // <p>
  public boolean getSelection() {return selection;}

  public void setLeftSchemaName(String name)
  {
      this.leftSchemaName = name;
  }

  public void setRightSchemaName(String name)
  {
      this.rightSchemaName = name;
  }

  public String getLeftSchemaName()
  {
      return leftSchemaName;
  }

  public String getRightSchemaName()
  {
      return rightSchemaName;
  }


  /**
   * Accepts any int; nothing here checks it against the constants above.
   */
  public void setObjectType(int type){this.type = type;}
  public int getObjectType(){return this.type;}

  /**
   * Copies the names, type and selection field by field from object, but leaves display as it was,
   * so this object keeps its own display value.
   */
  public void copyObject(VtzSchemaMapDiffObject object)
  {
     this.leftSchemaName = object.leftSchemaName;
     this.rightSchemaName = object.rightSchemaName;
     this.type = object.type;
     this.selection = object.selection;
  }

  //
  // - Sets the object displayed.
  // <p>
  public void setDisplay(boolean display) {this.display = display;}

  //
  // - Gets the object is designated to be displayed or not.
  // <p>
  public boolean getDisplay() {return display;}

}
