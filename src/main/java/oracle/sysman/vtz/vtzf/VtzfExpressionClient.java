package oracle.sysman.vtz.vtzf;

/**
 * Told by VtzfExpression when its name expression was edited or added. The expression is passed
 * encoded with its case flag (VbzuScopeSpec.createEncodedName) when added.
 */
public interface VtzfExpressionClient
{
  public void expressionAdded(String expression);

  public void expressionUpdated(String expression);
}
