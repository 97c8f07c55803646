package oracle.sysman.vbo;

/**
 * Thrown when a property is read or written before the part of the object that holds it has been
 * initialised. <code>necessaryInit</code> holds the init flag that was missing. It is unchecked:
 * callers keep it with their other runtime exceptions.
 *
 * @see VboInsufficientInitExceptionHelper
 */
public final class VboInsufficientInitException extends RuntimeException
{
  /** The init flag that would have been needed. */
  public int necessaryInit = 0;

  /** The message. */
  public String reason = null;

  public VboInsufficientInitException()
  {
    super();
  }

  public VboInsufficientInitException(int necessaryInit)
  {
    this(necessaryInit, "Object not initialised for flag " + necessaryInit);
  }

  public VboInsufficientInitException(int necessaryInit, String reason)
  {
    super(reason);
    this.necessaryInit = necessaryInit;
    this.reason = reason;
  }

  public String getMessage()
  {
    return reason;
  }
}
