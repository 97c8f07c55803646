package oracle.sysman.vtz.vtzp;

/**
 * One row of the object-type table of the object trees: the plural label of a type folder, the
 * numeric type code, the singular label, and the type name as the dictionary spells it (the key
 * the row is stored under).
 */
public class VtzpTypeNamesRow
{
  public String db_obj_type_name_plural;
  public int    db_obj_type;
  public String db_obj_type_name;
  public String db_obj_type_sql_name;

  public VtzpTypeNamesRow(String namePlural, int type, String name, String sqlName)
  {
    db_obj_type_name_plural = namePlural;
    db_obj_type = type;
    db_obj_type_name = name;
    db_obj_type_sql_name = sqlName;
  }
}
