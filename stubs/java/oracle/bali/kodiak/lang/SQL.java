// Stand-in for the UI toolkit class oracle.bali.kodiak.lang.SQL.
package oracle.bali.kodiak.lang;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** The SQL language for the code editor: its keywords, and "--" and block comments. */
public class SQL
{
  private static final SQL s_language = new SQL();
  private static final Set<String> s_keywords = new HashSet<String>(Arrays.asList(
    "ADD", "ALL", "ALTER", "AND", "ANY", "AS", "ASC", "BEGIN", "BETWEEN", "BY", "CASCADE", "CHECK",
    "COLUMN", "COMMENT", "COMMIT", "CONSTRAINT", "CREATE", "DECLARE", "DEFAULT", "DELETE", "DESC",
    "DISTINCT", "DROP", "ELSE", "END", "EXCEPTION", "EXISTS", "FOR", "FOREIGN", "FROM", "FUNCTION",
    "GRANT", "GROUP", "HAVING", "IF", "IN", "INDEX", "INSERT", "INTO", "IS", "KEY", "LIKE", "LOOP",
    "MODIFY", "NOT", "NULL", "ON", "OR", "ORDER", "PACKAGE", "PRIMARY", "PROCEDURE", "REFERENCES",
    "RENAME", "REPLACE", "REVOKE", "ROLLBACK", "SELECT", "SEQUENCE", "SET", "SYNONYM", "TABLE",
    "TABLESPACE", "THEN", "TO", "TRIGGER", "TRUNCATE", "UNION", "UNIQUE", "UPDATE", "USER", "VALUES",
    "VIEW", "WHEN", "WHERE", "WITH"));

  public static SQL getLanguage()
  {
    return s_language;
  }

  public boolean isKeyword(String word)
  {
    return s_keywords.contains(word.toUpperCase(Locale.ROOT));
  }
}
