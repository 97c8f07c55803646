package oracle.sysman.viw.viwCM;

/**
 * Thrown when the database schema is not a supported concurrent manager schema.
 */
public class ViwInvalidSchemaException extends Exception
{
  public ViwInvalidSchemaException()
  {
    super("The database schema is not a supported concurrent manager schema.");
  }

  public ViwInvalidSchemaException(String message)
  {
    super(message);
  }
}
