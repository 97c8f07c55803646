/*
 * Supplies Brazilian Portuguese texts for the reorganization message keys, as a table that
 * getBundle picks for the pt_BR locale; keys with no row here, such as 3004, are answered by
 * parent bundles.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VdkbRewMsg_pt_BR extends ListResourceBundle implements VdkbRewMsgID
{
  public Object [][] getContents ()
  {
    return contents;
  }

  static final Object[][] contents =
  {
    { "3000", "Reorganizar" },
    { "3001", "Este job executa a reorganiza\u00E7\u00E3o de objetos do banco de dados." },
    { "3002", "Especificar: O objeto foi explicitamente inclu\u00EDdo no plano." },
    { "3003", "Especificar" },
    { "3006", "Alterar: O objeto \u00E9 modificado por uma ou mais instru\u00E7\u00F5es ALTER, e/ou tem privil\u00E9gios e atribui\u00E7\u00F5es concedidos ou revogados." },
    { "3007", "Eliminar-Recriar: O objeto \u00E9 eliminado e recriado devido a uma altera\u00E7\u00E3o que n\u00E3o pode ser executada com uma instru\u00E7\u00E3o ALTER." },
    { "3008", "Reconstru\u00EDdo: O objeto \u00E9 reconstru\u00EDdo por uma ou mais instru\u00E7\u00F5es. (Por exemplo, reconstruir todo o tablespace.)" },
    { "3009", "Nenhum: O objeto n\u00E3o aparece no script." }
  };
}
