package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese message strings, keyed by message id.
 */
public class VbozMsg_pt_BR extends ListResourceBundle  implements VbozMsgID
{
	/**
	 * The _pt_BR suffix makes ResourceBundle.getBundle prefer this class for a Brazilian
	 * Portuguese locale over a plain _pt or base bundle. ListResourceBundle calls this once to
	 * build its cached lookup map.
	 */
	public Object[][] getContents()
	{
		// The same static array serves every instance; nothing here copies it.
		return contents;
	}

	static final Object[][] contents =
	{
		/** Set Object Type Leader */
		{"1000", "Tipos de Objeto:"},
		/** Set Object Schema leader */
		{"1001", "Esquemas:"},
		/** New text string Most recent and second most recent */
		{"1002", "Mais recente"},
		{"1003", "2o. mais recente"},
		{"1004", " Capture o seguinte: "},


		/*****************
		* General strings used as message components etc
		*****************/

		/**
		 * You must specify a valid target.
		 * [Example: You must specify a valid target.]
		 */
		{"2000", "Especifique um destino v\u00e1lido."},

		/**
		 * Are you sure you want to remove Target {0}
		 * [Example: Are you sure you want to remove the target?]
		 */
		{"2001", "Tem certeza de que deseja remover Destino \"{0}\"?"},

		/**
		 * "This plan already contains Target {0}"
		 * [Example: "This plan already contains Target [sales.employees]"]
		 */
		{"2002", "Este plano j\u00e1 cont\u00e9m Destino \"{0}\"."},

		{"2003", "Tradu\u00e7\u00e3o Iniciada..."},

		{"2004", "Erro de tradu\u00e7\u00e3o em "},

		{"2005", "Copiar dados:"},

		{"2006", "Script editado n\u00e3o encontrado para Destino \"{0}\"."},

		{"2007" , "Flags n\u00e3o encontrados para Destino \"{0}\"."},

		{"2008", "Nenhum script gerado."},

		{"2009", "Gerando script"},

		{"2019" , "Script gerado: n\u00e3o h\u00e1 erros"},
		{"2020" , "Script gerado: advert\u00eancia"},
		{"2021" , "Script gerado: erros"},

		{"2011" , "Falha na gera\u00e7\u00e3o do script."},

		/** Invoked when job is submitted *the action*
		 */
		{"2012", "Job submetido"},
		{"2013", "Executando"},
		/** Shown while changes are being rolled back */
		{"2014", "Revertendo altera\u00e7\u00f5es"},

		/** Confirm job execution has succeeded *the action*
		 */
		{"2015", "Execu\u00e7\u00e3o obteve \u00eaxito."},

		/** Confirm job execution has failed *the action*
		 */
		{"2016", "Falha na execu\u00e7\u00e3o."},

		/** Changes were made permanent */
		{"2017",  "Altera\u00e7\u00f5es permanentes."},
		/** Changes were abandoned */
		{"2018",  "Altera\u00e7\u00f5es abandonadas."},

		/**
		 * [Example: Are you certain you want to remove the directive
		 * for SALES.EMPLOYEES?]
		 */
		{"3000", "Tem certeza de que deseja remover a diretiva para {0}{1}\"{2}\"?"},

		/**
		 * [Example: Are you certain you want to remove instance for
		 * SALES.EMPLOYEES?]
		 */
		{"4000", "Tem certeza de que deseja remover o exemplar para {0}{1}\"{2}\"?"},

		/**
		 *  Error message. When specifying name for a change plan within the Create Change Plan wizard, where the name selected is already in use.
		 *  Parameters--- 1:Plan name
		 *  [Example: There is already a plan named "Plan1". Choose another name.]
		 */
		{"5000", "J\u00e1 h\u00e1 um plano denominado \"{0}\".\nSelecione um nome diferente.\nPara obter uma lista completa dos nomes de planos de altera\u00e7\u00e3o existentes, veja o conte\u00fado de sua pasta de planos na \u00e1rvore do navegador do Change Manager."},

		/***************
		 * General strings relating to change plans
		 * *************
		 */

		/**
		 * [Example: You must specify a valid plan name]
		 */
		{"5001", "Especifique um nome de plano v\u00e1lido."},

		/**
		 * Invalid Plan Name. The plan name must not start with the given text.
		 */
		{"5002", "Especifique um nome de plano que n\u00e3o comece com \"{0}\"."},

		/**
		 *   Are you certain you want to remove the plan "Plan1"?
		 *   Parameters---- 1: plan name
		 *   [Example: Are you certain you want to remove the plan "Plan1"?]
		 */
		{"5003", "Tem certeza de que deseja remover o Plano \"{0}\"?" },

		/**
		 *  A generic month, day and date time pattern. Used when the user is presented with an absolute date and time.
		 *  For example, when the date of the creation of a plan is to be displayed.
		 */
		{"5004", "DD-MON-YYYY  HH24:MI:SS"},

		/** Message produced when no plan can be located
	 *  [Example: plan not found]
         */
		{"5005", "Plano n\u00e3o encontrado."},

		/**
		 * [Example: Are you certain you want to remove the Baseline "Check_Customer"?]
		 */
		{"5006", "Tem certeza de que deseja remover a Linha de Base \"{0}\"?"},

		/**
		 * [Example: Are you certain you want to remove Comparison "Employees"?]
		 */
		{"5007", "Tem certeza de que deseja remover a Compara\u00e7\u00e3o \"{0}\"?"},

		/**
		 *  The word Generation
		 */
		{"6000", "Gera\u00e7\u00e3o"},

		/**
		 *  The word execute [Example: Execute]
		 */
		{"6001", "Executar"},

		/**
		 *  The word Cancel Run [Example: CancelRun]
		 */
		{"6002", "Desfazer Execu\u00e7\u00e3o"},

		/**
		 *  The word Make Permanent [Example: Make Permanent]
		 */
		{"6003", "Manter Execu\u00e7\u00e3o"},

		/**
		 *  The word Capture [Example: Capture]
		 */
		{"6004", "Capturar"},

		/**
		 *  The word Compare [Example: Compare]
		 */
		{"6005", "Compara\u00e7\u00e3o"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Job executed and either Rollback or Cancel Run not performed]
		 */
		{"6006", "Execu\u00e7\u00e3o obteve \u00eaxito, \"Manter\" ou \"Desfazer\" n\u00e3o realizado"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Execution Failed]
		 */
		{"6007", "Execu\u00e7\u00e3o Falhou"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Translation Not Started]
		 */
		{"6008", "Tradu\u00e7\u00e3o N\u00e3o Iniciada"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Translating]
		 */
		{"6009", "Tradu\u00e7\u00e3o em andamento"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Translated]
		 */
		{"6010", "Tradu\u00e7\u00e3o obteve \u00eaxito"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Translated - Warnings are present]
		 */
		{"6011", "Tradu\u00e7\u00e3o Conclu\u00edda com Advert\u00eancias"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Translated - Errors are present]
		 */
		{"6012", "Tradu\u00e7\u00e3o Conclu\u00edda com Erros"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Translation Failed]
		 */
		{"6013", "Tradu\u00e7\u00e3o Falhou"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Job Submitted]
		 */
		{"6014", "Job Submetido"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Executing]
		 */
		{"6015", "Executando"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Rolling Back]
		 */
		{"6016", "Revertendo Execu\u00e7\u00e3o"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Execution Succeeded]
		 */
		{"6017", "Execu\u00e7\u00e3o Bem-Sucedida"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Committed]
		 */
		{"6018", "Execu\u00e7\u00e3o Submetida a Commit"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Execution Canceled]
		 */
		{"6019", "Execu\u00e7\u00e3o Abandonada"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Unknown Capture State]
		 */
		{"6020", "Estado de Captura Desconhecido"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Capturing]
		 */
		{"6021", "Capturando"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Capture Interrupted]
		 */
		{"6022", "Captura Interrompida"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Captured]
		 */
		{"6023", "Capturado"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Capture Failed]
		 */
		{"6024", "Captura Falhou"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Unknown Comparison State]
		 */
		{"6025", "Estado de Compara\u00e7\u00e3o Desconhecido"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Comparing]
		 */
		{"6026", "Comparando"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Comparison Interrupted]
		 */
		{"6027", "Compara\u00e7\u00e3o interrompida"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Compared]
		 */
		{"6028", "Comparado"},
		{"6029",    "Compara\u00e7\u00e3o Falhou"},
		{"6030",   "Id Acionamento Inv\u00e1lido."},
		{"6034",   "Desatualizado"},

		/**
		 *  Dialog on Remove object message
		 */
		{"6031", "Voc\u00ea n\u00e3o pode remover a vers\u00e3o mais recente do objeto aqui. Se voc\u00ea remover a vers\u00e3o mais recente usando a op\u00e7\u00e3o Remover no menu Objeto do Change Manager, todas as vers\u00f5es do objeto ser\u00e3o removidas."},

		/**
		 *  Dialog message when comparison name is already in use
		 */
		{"6032", "J\u00e1 existe uma compara\u00e7\u00e3o com o nome \"{0}\".\nSelecione outro nome."},


		{"6033", "Especifique um nome de compara\u00e7\u00e3o."},

		/**
		 *  N/A phrase used within script flags. [Example: n/a]
		 */
		{"6036", "\"N\u00e3o aplic\u00e1vel\""},

		{"6070", "Erro ao tentar executar o script."},

		{"6071", "interrompido!"},

		{"6072", "Execu\u00e7\u00e3o de script bem-sucedida."},

		{"6073", "Valor de Sa\u00edda:"},

		{"6074", "Execu\u00e7\u00e3o de script falhou."},

		{"6075", "Tentativa de obter status de sa\u00edda do processo em execu\u00e7\u00e3o."},

		{"6076", "Erro ao tentar obter sa\u00edda de job anterior."},

		{"6077", "Erro ao tentar armazenar sa\u00edda do job IMMED."},

		{"6078", "O objeto de destino n\u00e3o foi suficientemente inicializado"},

		{"6079", "Especifique um nome de banco de dados de origem v\u00e1lido."},

		{"6080", "N\u00e3o foi poss\u00edvel executar o script, provavelmente porque o Oracle Change Manager \nn\u00e3o est\u00e1 instalado corretamente ou porque a aplica\u00e7\u00e3o ficou sem mem\u00f3ria suficiente."},

		// ***************** BAM/SE related messages START
		{"6081", "Exce\u00e7\u00e3o SQL: "},
		{"6082", "Conex\u00e3o perdida: "},
		{"6083", "Erro de transa\u00e7\u00e3o: "},
		{"6084", "Exce\u00e7\u00e3o ao tentar converter: "},
		// ***************** BAM/SE related messages END
	};
}
