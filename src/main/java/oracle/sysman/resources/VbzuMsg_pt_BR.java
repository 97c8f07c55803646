/*
 * Provides the Brazilian Portuguese texts for the VbzuMsg keys. getBundle picks this class for a
 * pt_BR locale by its name suffix, and tries the pt and base names as its parents.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VbzuMsg_pt_BR extends ListResourceBundle implements VbzuMsgID
{
	/**
	 * Hands back the static table unchanged, and ListResourceBundle turns it into its key map on
	 * first lookup.
	 */
	public Object[][] getContents() {
		return contents;
	}                                
	
	/**
	 * Keys are strings, so a caller must request "1016", not the number 1016. Message 1016 takes
	 * one argument, so a bucket named X yields "Bucket não encontrado: X". Entries 1020 to 1026
	 * end with a colon and a space, ready for a value to be appended.
	 */
	static final Object[][] contents = {
		{ "1001", "Tentativa de inserir uma entrada não exclusiva em uma árvore b exclusiva."},
        {"1002","VbzuIntegerDiffValue( t ) chamado para o tipo {0}, que requer um valor de tamanho."},
        {"1003","VbzuIntegerDiffValue( t ) chamado para o tipo desconhecido {0}"},
        {"1004","VbzuIntegerDiffValue( t, s ) chamado para o tipo {0} que não usa o valor de tamanho (precisão)."},
        {"1005","VbzuIntegerDiffValue( t, s ) chamado para o tipo {0} que não usa o valor de tamanho (precisão) ou de escala."},
        {"1008","Valor do tipo de correspondência não reconhecido"},
        {"1010","Tipo de concessão desconhecido {0}."},
        {"1011","Valor de escala desconhecido {0} em {1}."},
        {"1012","Nome do objeto de esquema inválido."},
        {"1016","Bucket não encontrado: {0}"},
        {"1019","VbzuIntegerDiffValue( t, s ) chamado para o tipo {0} que não usa o valor de unidade de extensão."},
        {"1017","<Default>"},
		{"1018","As diferenças da tabela organizada por índice não são suportadas nesta release do OCM."},
		{ "1020", "Parâmetros de Instância: "},
	    {"1021", "Incluir Concessões: "},
	    {"1022", "Nomes: "},
	    {"1023", "Tipos: "},
	    {"1024","Capturar Parâmetros de Instância: "},
	    {"1025","Ignorar SYS/SYSTEM: "},
	    {"1026","Esquemas: "},
	};
}
