/*
 * Supplies the Brazilian Portuguese texts of the report viewer as a ListResourceBundle, keyed by
 * the same numeric strings in the same order as the Japanese bundle. Rows 1002 to 2002 are error
 * messages, the 3xxx rows are menu, dialog and status labels, and 4000 reads Desconhecido. Menu
 * labels place the ampersand directly before the marked letter inside the word, as in &Arquivo or
 * Im&primir, rather than appending it in parentheses. Templates use positional placeholders: 3520,
 * " Registro {0} fora de {1}", filled with 5 and 120, reads " Registro 5 fora de 120", leading
 * space included.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * This class contains the Brazilian Portuguese message strings of the report viewer.
 */
public class ViwMsg_pt_BR extends ListResourceBundle implements ViwMsgID {

  /**
   * This is the associated message resource bundle for this class.
   */
  static final Object contents[][] =
  {
    { "1002",
    "{0} n\u00E3o cont\u00E9m dados \npara as op\u00E7\u00F5es especificadas" },

    { "1003",
    "N\u00e3o foi encontrada sele\u00e7\u00e3o de origem de ramifica\u00e7\u00e3o.\nSelecione um item para ramifica\u00e7\u00e3o e repita esta opera\u00e7\u00e3o." },

    { "1005",
    "{0} alcan\u00e7ou o n\u00famero m\u00e1ximo de conex\u00f5es de banco de dados.\n\nIsso pode ser devido aos relat\u00f3rios atuais que ainda est\u00e3o recuperando dados ou a relat\u00f3rios cancelados anteriormente que ainda usam uma conex\u00e3o.\n\n Aguarde uma conex\u00e3o de banco de dados ficar dispon\u00edvel ou repita esta opera\u00e7\u00e3o." },

    { "1004", "Erro ao Salvar o Arquivo:  {0}\n>>> {1}"},

    { "1006", "Houve Falha no Login. \nMotivo:  {0}" },

    { "2002", ">>>Exce\u00E7\u00E3o SQL encontrada: \n>>>Motivo: {0}\n>>>Instru\u00E7\u00E3o SQL:\n{1}" },

    { "3010",
      "Mostrar Relat\u00F3rio" },

    { "3011",
      "Abrindo {0}..." },

    { "3012",
      "{0} - {1}" },

    { "3109", "Cancelar" },

    { "3110", "Arquivo" },

    { "3111", "Fechar" },

    { "3112", "Aprofundar" },

    { "3114", "Salvar Como..." },

    { "3115", "Ajuda" },

    { "3116", "Sobre" },

    { "3117", "Imprimir" },

    { "3118", "Propriedades" },

    { "3113", "Copiar" },

    { "3119", "Salvar Como Arquivo..." },

    { "3120", "Conte\u00FAdo" },

    // Menu labels with mnemonics
    { "3121", "&Arquivo" },

    { "3122", "P&ropriedades" },

    { "3123", "&Aprofundar" },

    { "3124", "&Salvar como..." },

    { "3125", "Im&primir" },

    { "3126", "&Fechar" },

    { "3127", "&Editar" },

    { "3128", "&Copiar" },

    { "3129", "A&juda" },

    { "3130", "&Conte\u00FAdo" },

    { "3013", "Geral" },

    { "3014", "Op\u00E7\u00F5es" },

    { "3015", "Origem de Ramifica\u00E7\u00E3o" },

    { "3016", "Texto SQL" },

    { "3020", "Nome:" },

    { "3021", "Descri\u00E7\u00E3o:" },

    { "3022", "Copyright (c) 1999, 2002, Example Vendor. Todos os direitos reservados." },

    { "3023", "Relat\u00f3rio criado no Example Admin Console em {0}" },

    { "3037", "Propriedades do Relat\u00F3rio" },

    { "3031",
      "&Conectar" },

    { "3033",
      "Mostrar &Relat\u00F3rio" },

    { "3032",
      "&Adicionar Conex\u00E3o..." },

    { "3034",
      "&Usando a Ajuda" },

    { "3036",
      "N\u00E3o foram selecionados itens da \u00E1rvore" },

    { "3506", "Propriedades" },

    { "3138", "Recuperando Dados" },

    { "3142", "{0}.{1}" },
    { "3143", "html" },
    { "3144", "csv" },
    { "3145", "txt" },
    { "3136", "Registro {0}" },

    { "3187", "Limite o N\u00FAmero de Linhas Recuperadas" },

    { "3188", "Limite as Linhas Recuperadas a:" },

    { "3189", "N\u00E3o h\u00E1 Limite" },

    { "3202", "Nome do Relat\u00F3rio Pai:" },

    { "3203", "Op\u00E7\u00F5es de Relat\u00F3rio Pai:" },

    { "3204", "Aprofundar Contexto (ID Solicita\u00E7\u00E3o):" },

    { "3503", "Opera\u00E7\u00E3o Cancelada\n\nN\u00E3o h\u00E1 dados a exibir" },

    { "3504", "Opera\u00E7\u00E3o Cancelada\n\nExibindo dados antes de o bot\u00E3o Cancelar ser pressionado" },

    { "3507", "Renovar" },

    { "3508", "Adicionar Conex\u00E3o..." },

    { "3030", "Conectar" },

    { "3509", "OK" },

    { "3510", "Pronto" },

    { "3511", "{0}@{1}" },

    { "3512", "{0}@[Banco de Dados Local]" },

    { "3513", "Este relat\u00F3rio \u00E9 um relat\u00F3rio de ramifica\u00E7\u00E3o para baixo obtido do relat\u00F3rio pai a seguir." },

    { "3514", "N\u00famero de Linhas Recuperadas"},
    { "3515", "Salvar como Tipo de Arquivo"},
    { "3516", "HTML (Hypertext Markup Language)"},
    { "3517", "CSV (Comma-Separated Values)"},
    { "3518", "Selecione o tipo de arquivo que voc\u00ea deseja salvar:"},
    { "3519", "{0} Registros Recuperados"},
    { "3520", " Registro {0} fora de {1}"},
    { "3038", "P\u00e1gina: {0}"},
    { "3039", "Mostrar Detalhes"},
    { "3040", "Ocultar Detalhes"},

    { "4000", "Desconhecido" },

    { "3521", "&Adicionar Conex\u00E3o..." },

    { "3522", "Adicionar Conex\u00E3o..." },

    { "3523", "Copyright (c) 1999, 2002, Example Vendor. Todos os direitos reservados." }
  };


  /**
   * This method returns an array of keys and their associated message strings.
   */
  public Object [][] getContents()
  {
    return contents;
  }


} /* End of class */
