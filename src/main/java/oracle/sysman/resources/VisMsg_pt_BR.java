/*
 * Supplies Brazilian Portuguese text for SAP R/3 monitoring rules, connection fields, drilldown
 * folders and agent or system status screens, as a java.util.ListResourceBundle keyed mostly by
 * decimal strings. ResourceBundle.getBundle picks this class for the pt_BR locale from the suffix
 * of its class name. The base ListResourceBundle then calls getContents and answers getString
 * lookups from the key-value pairs in the contents table. Five rule groups each take eight
 * consecutive keys with the same layout, and their alert and warning texts carry {0} to {2}
 * placeholders that the caller fills in.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Lookups rely only on the ListResourceBundle contract, not on anything from VisMsgID. Every key a
 * caller asks for must appear as a string in contents, or getString throws
 * MissingResourceException.
 */
public class VisMsg_pt_BR extends ListResourceBundle implements VisMsgID {

    /**
     * ListResourceBundle calls this when it first needs its entries and builds its key map from
     * the returned pairs; this returns the shared static table itself rather than a new array.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a two-element array holding the key and then the value. Keys are strings, so a
     * lookup must use "29", not the number 29. Within a rule group, the offset from the group's
     * first key fixes the role: +0 short name, +1 description, +2 data source, +3 critical
     * threshold label, +4 warning threshold label, +5 alert message, +6 warning message and +7
     * occurrence count label. For the buffer group that starts at 24, 24 + 5 = 29 is its alert
     * text. In the alert and warning texts, {0} follows the data source name, {1} is the threshold
     * level and {2} is the current value, in java.text.MessageFormat syntax. The labels at 60, 62
     * and 63 end in spaces so a value appended after them lines up. Key 80 ends in two newlines,
     * so text placed after it starts below a blank line. The folder keys are plain words rather
     * than numbers.
     */
    static final Object[][] contents = {

    /*
     * Default rules
     */

    /*
     * 0 to 7
     * Short memory roll area
     */
    {"0" ,
      "\u00c1rea de Rolagem da Mem\u00f3ria Muito Pequena"},
    {"1" ,
      "A \u00c1rea de Rolagem da mem\u00f3ria foi preenchida e o Arquivo de Rolagem foi usado"},
    {"2" ,
      "Dados de Mem\u00f3ria do SAP R/3"},
    {"3" ,
      "Limite Cr\u00edtico (\u00c1rea de Rolagem da Mem\u00f3ria Utilizada (%))"},
    {"4" ,
      "Limite de Advert\u00eancias (\u00c1rea de Rolagem da Mem\u00f3ria Utilizada (%))"},
    {"5" ,
       "Alerta para Dados de Mem\u00f3ria do SAP R/3 {0}, limite de {1} da \u00c1rea de Rolagem da Mem\u00f3ria Utilizada (%) "+
       "ultrapassado. Valor atual = {2}."},
    {"6" ,
        "Advert\u00eancia para Dados de Mem\u00f3ria do SAP R/3 {0}, limite de {1} da \u00c1rea de Rolagem da Mem\u00f3ria "+
        "Utilizada (%) ultrapassado. Valor atual = {2}."},
    {"7" ,
      "N\u00famero de ocorr\u00eancias"},

    /*
     * 8 to 15
     * Short memory paging area
     */
    {"8" ,
      "\u00c1rea de P\u00e1gina da Mem\u00f3ria Muito Pequena"},
    {"9" ,
      "A \u00c1rea de P\u00e1gina da mem\u00f3ria foi preenchida e o "+
      "Arquivo de P\u00e1gina foi usado"},
    {"10" ,
      "Dados de Mem\u00f3ria do SAP R/3"},
    {"11" ,
      "Limite Cr\u00edtico (\u00c1rea de P\u00e1gina da Mem\u00f3ria Utilizada (%))"},
    {"12" ,
      "Limite de Advert\u00eancias (\u00c1rea de P\u00e1gina da Mem\u00f3ria Utilizada (%))"},
    {"13" ,
       "Alerta para Dados de Mem\u00f3ria do SAP R/3 {0}, limite de {1} da \u00c1rea de P\u00e1gina da Mem\u00f3ria Utilizada (%) "+
       "ultrapassado. Valor atual = {2}."},
    {"14" ,
        "Advert\u00eancia para Dados de Mem\u00f3ria do SAP R/3 {0}, limite de {1} da \u00c1rea de P\u00e1gina da Mem\u00f3ria "+
        "Utilizada (%) ultrapassado. Valor atual = {2}."},
    {"15" ,
      "N\u00famero de ocorr\u00eancias"},

    /*
     * 16 to 23
     * Short extended memory
     */
    {"16" ,
      "Mem\u00f3ria Estendida Muito Pequena"},
    {"17" ,
      "A mem\u00f3ria estendida configurada \u00e9 muito pequena"},
    {"18" ,
      "Dados de Mem\u00f3ria do SAP R/3"},
    {"19" ,
      "Limite Cr\u00edtico (ME Usada (%))"},
    {"20" ,
      "Limite de Advert\u00eancias (ME Usada (%))"},
    {"21" ,
       "Alerta para Dados de Mem\u00f3ria do SAP R/3 {0}, limite de {1} da ME Utilizada (%) "+
       "ultrapassado. Valor atual = {2}."},
    {"22" ,
        "Advert\u00eancia para Dados de Mem\u00f3ria do SAP R/3 {0}, limite de {1} da ME "+
        "Utilizada (%) ultrapassado. Valor atual = {2}."},
    {"23" ,
      "N\u00famero de ocorr\u00eancias"},

    /*
     * 24 to 31
     * Poor buffer quality
     */
    {"24" ,
      "M\u00e1 Qualidade do Buffer"},
    {"25" ,
      "A qualidade de buffer de uma inst\u00e2ncia da aplica\u00e7\u00e3o \u00e9 muito ruim"},
    {"26" ,
      "Dados de Qualidade do Buffer"},
    {"27" ,
      "Limite Cr\u00edtico (Qualidade de Buffer (%))"},
    {"28" ,
      "Limite de Advert\u00eancias (Qualidade de Buffer (%))"},
    {"29" ,
       "Alerta para Dados de Qualidade do Buffer {0}, limite de {1} da Qualidade do Buffer (%) "+
       "ultrapassado. Valor atual = {2}."},
    {"30" ,
        "Advert\u00eancia para Dados de Qualidade do Buffer {0}, limite de {1} da Qualidade do Buffer "+
        "(%) ultrapassado. Valor atual = {2}."},
    {"31" ,
      "N\u00famero de ocorr\u00eancias"},

    /*
     * 32 to 39
     * Excess response time
     */
    {"32" ,
      "Tempo de Resposta Indevido"},
    {"33" ,
      "O tempo de resposta de um processo de trabalho de caixa de di\u00e1logo \u00e9 muito alto"},
    {"34" ,
      "Dados do Tempo de Resposta"},
    {"35",
      "Limite Cr\u00edtico (Tempo de Resposta (seg.))"},
    {"36" ,
      "Limite de Advert\u00eancias (Tempo de Resposta (seg.))"},
    {"37" ,
       "Alerta para Dados de Tempo de Resposta {0}, limite de {1} de Tempo de Resposta (seg.) ultrapassado. "+
       "Valor atual = {2}."},
    {"38" ,
        "Advert\u00eancia para Dados de Tempo de Resposta {0}, limite de {1} de Tempo de Resposta (seg.) "+
        "ultrapassado. Valor atual = {2}."},
    {"39" ,
      "N\u00famero de ocorr\u00eancias"},

// 40 to 44
// Connection credentials
      {"40","Nome do usu\u00e1rio"},
      {"41","Senha"},
      {"42","Confirmar Senha"},
      {"43","Cliente SAP R/3"},
      {"44","Servi\u00e7o"},

// 46 to 48
// System names
      {"46","Sistema SAP R/3"},
      {"47","Sistemas SAP R/3"},
      {"48","Confirmar Senha"},

// Drilldown folder names
      {"folder_oracle_VIS_performance","Desempenho"},
      {"folder_oracle_VIS_memory","Mem\u00f3ria"},

// 51 to 83
// Agent and system information
      {"51","Management Pack para SAP/R3"},
      {"60","Vers\u00e3o do Agente: "  },
      {"61","Informa\u00e7\u00f5es do Sistema sobre o n\u00f3 {0}"},
      {"62","Nome do SO:         "},
      {"63","Vers\u00e3o do SO:      " },
      {"64","As informa\u00e7\u00f5es sobre o sistema operacional n\u00e3o est\u00e3o dispon\u00edveis." + " Para obt\u00ea-las, atualize para o agente vers\u00e3o 8.1.7 ou mais recente."},
      {"65","Inativo" },
      {"66","Ativo" },
      {"67","N\u00e3o h\u00e1 informa\u00e7\u00f5es dispon\u00edveis sobre a vers\u00e3o do agente"},
      {"68","Este parece ser um n\u00f3 configurado manualmente." +  " N\u00e3o h\u00e1 informa\u00e7\u00f5es do sistema operacional dispon\u00edveis" + " sobre n\u00f3s configurados manualmente." + " Renove o n\u00f3 caso ele agora tenha um agente."},
      {"69","Detalhes"},
      {"70", "O n\u00f3 {0} monitora o sistema SAP {1}"},
      {"71", "Geral" },
      {"72", "N\u00e3o h\u00e1 informa\u00e7\u00f5es dispon\u00edveis sobre o sistema SAP/R3"},
      {"73", "Informa\u00e7\u00f5es sobre o sistema SAP/R3" },
      {"74", "Entrando em contato com o agente e o sistema SAP/R3 " + "para obter o status do SAP/R3 e outras informa\u00e7\u00f5es..." },
      {"75", "Falha na conex\u00e3o ao sistema SAP: {0}" },
      {"76", "N\u00e3o h\u00e1 informa\u00e7\u00f5es dispon\u00edveis sobre o sistema SAP. " + "Para obter essas informa\u00e7\u00f5es, atualize a m\u00e1quina que " + "monitora esse sistema (mostrada abaixo) para usar a vers\u00e3o 9i ou " + "mais recente do Agente." },
      {"77", "N\u00e3o h\u00e1 informa\u00e7\u00f5es dispon\u00edveis sobre o sistema SAP. " + "As suas credenciais preferenciais para o sistema SAP parecem " + "estar incorretas." },
      {"78", "N\u00e3o h\u00e1 informa\u00e7\u00f5es dispon\u00edveis sobre o sistema SAP. " + "O agente n\u00e3o est\u00e1 respondendo." },
      {"79", "O sistema SAP/R3 est\u00e1 desativado." },
      {"80", "Informa\u00e7\u00f5es adicionais:\n\n"},
      {"81", "Modificar Credenciais..." },
      {"82", "Release do SAP R/3:   {0}"},
      {"83", "Release do Banco de Dados:  {0}"}
  };
}
