package oracle.sysman.vbo;

/**
 * Thrown by <code>applyDiff</code> when a difference entry does not apply to an object: its
 * attribute is not one the object holds, or the sub-object it names does not exist.
 */
public class VboDiffNotAppliedException extends Exception
{
  /** The message. */
  public String reason = null;

  public VboDiffNotAppliedException(String reason)
  {
    super(reason);
    this.reason = reason;
  }
}
