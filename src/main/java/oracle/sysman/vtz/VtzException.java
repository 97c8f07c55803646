/*
 * Checked exception whose two-string constructors prefix the error text with a cause's message or
 * an SQL string.
 */
package oracle.sysman.vtz;

public class VtzException extends Exception {

	public VtzException(String error, Exception exception) {
		super(exception.getMessage() + error);

	}

	public VtzException(String error) {
		super(error);

	}

	public VtzException(String message, String sql) {
		super(sql + message);
	}

}
