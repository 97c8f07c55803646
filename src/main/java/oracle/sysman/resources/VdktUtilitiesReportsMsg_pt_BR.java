package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese entries, tried for pt_BR before pt and the base bundle. Here the ampersand
 * sits inside the word itself, and the 3006 value differs from the other locales.
 */
public class VdktUtilitiesReportsMsg_pt_BR extends ListResourceBundle implements VdktUtilitiesReportsMsgID
{
    // -------------------------------------------------------------------------
    public VdktUtilitiesReportsMsg_pt_BR()
    {
    }

    // -------------------------------------------------------------------------
    public Object[][] getContents()
    {
        return contents;
    }

    // -------------------------------------------------------------------------
    // NOTE TO TRANSLATOR:
    // Each entry of contents has two elements.
    // The first element is the MessageID.  DO NOT TRANSLATE THIS.
    // The second element is the translated symbol.
    // -------------------------------------------------------------------------
    static final Object[][] contents =
    {
        {"3002", "&Salvar..."},
        {"3003", "Im&primir..."},
        {"3004", "&OK"},
        {"3005", "&Cancelar"},
        {"3006", "rel"},
        {"3010", ".txt"},
        {"3011", ".html"},
        {"3020", "Erro ao Abrir Arquivo"},
        {"3021", "Não há Nome de Arquivo. Especifique um nome de arquivo."},
        {"3022", "Não há Diretório. Especifique um diretório."},
    };
}
