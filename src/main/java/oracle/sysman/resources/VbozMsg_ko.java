package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Korean message strings, keyed by message id.
 */
public class VbozMsg_ko extends ListResourceBundle  implements VbozMsgID
{
	/**
	 * ListResourceBundle calls this itself, not application code, the first time the bundle needs
	 * its lookup map. The map is built once from these rows and then cached, so later edits to the
	 * array are not seen by lookups. The _ko suffix is what ResourceBundle.getBundle matches for a
	 * Korean locale.
	 */
	public Object[][] getContents()
	{
		// The shared static array is returned as it is, so every instance of this bundle reads the
		// same rows.
		return contents;
	}

	static final Object[][] contents = 
	{
		/** Set Object Type Leader */
		{"1000", "\uac1d\uccb4 \uc720\ud615:"},
		/** Set Object Schema leader */
		{"1001", "\uc2a4\ud0a4\ub9c8:"},
		/** New text string Most recent and second most recent */
		{"1002", "\ucd5c\uc2e0"},
		{"1003", "\ub450\ubc88\uc9f8 \ucd5c\uc2e0"},
		{"1004", " \ub2e4\uc74c \uc0ac\ud56d \ucea1\ucc98: "},


		/*****************
		* General strings used as message components etc
		*****************/

		/**
		 * You must specify a valid target.
		 * [Example: You must specify a valid target.]
		 */
		{"2000", "\uc801\ud569\ud55c \ub300\uc0c1\uc744 \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."},

		/**
		 * Are you sure you want to remove Target {0}
		 * [Example: Are you sure you want to remove the target?]
		 */
		{"2001", "\ub300\uc0c1 \"{0}\"\uc744(\ub97c) \uc81c\uac70\ud558\uaca0\uc2b5\ub2c8\uae4c?"},

		/**
		 * "This plan already contains Target {0}"
		 * [Example: "This plan already contains Target [sales.employees]"]
		 */
		{"2002", "\uc774 \uacc4\ud68d\uc740 \uc774\ubbf8 \ub300\uc0c1 \"{0}\"\uc744(\ub97c) \ud3ec\ud568\ud569\ub2c8\ub2e4."},

		{"2003", "\ubcc0\ud658 \uc2dc\uc791\ub428..."},

		{"2004", "\ubcc0\ud658 \uc624\ub958 \uc704\uce58 "},

		{"2005", "\ub370\uc774\ud130 \ubcf5\uc0ac: "},

		{"2006", "\ub300\uc0c1 \"{0}\"\uc5d0 \ub300\ud574 \ud3b8\uc9d1\ub41c \uc2a4\ud06c\ub9bd\ud2b8\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},

		{"2007" , "\ub300\uc0c1 \"{0}\"\uc5d0 \ub300\ud574 \ud50c\ub798\uadf8\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},

		{"2008", "\uc0dd\uc131\ub41c \uc2a4\ud06c\ub9bd\ud2b8\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."},

		{"2009", "Generating script"},

		{"2019" , "\uc2a4\ud06c\ub9bd\ud2b8 \uc0dd\uc131\ub428: \uc624\ub958 \uc5c6\uc74c"},
		{"2020" , "\uc2a4\ud06c\ub9bd\ud2b8 \uc0dd\uc131\ub428: \uacbd\uace0"},
		{"2021" , "\uc2a4\ud06c\ub9bd\ud2b8 \uc0dd\uc131\ub428: \uc624\ub958"},

		{"2011" , "\uc2a4\ud06c\ub9bd\ud2b8 \uc0dd\uc131\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},

		/** Invoked when job is submitted *the action*
		 */
		{"2012", "\uc791\uc5c5\uc774 \uc81c\ucd9c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{"2013", "\uc2e4\ud589 \uc911"},
		/** Shown while changes are being rolled back */
		{"2014", "\ubcc0\uacbd \uc0ac\ud56d \ubcf5\uc6d0 \uc911"},

		/** Confirm job execution has succeeded *the action*
		 */
		{"2015", "\uc2e4\ud589\uc744 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4."},

		/** Confirm job execution has failed *the action*
		 */
		{"2016", "\uc2e4\ud589\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},

		/** Changes were made permanent */
		{"2017",  "\ubcc0\uacbd \uc0ac\ud56d\uc774 \uc601\uad6c\uc801\uc73c\ub85c \uc801\uc6a9\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		/** Changes were abandoned */
		{"2018",  "\ubcc0\uacbd \uc0ac\ud56d\uc774 \ubb34\uc2dc\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},

		/**
		 * [Example: Are you certain you want to remove the directive
		 * for SALES.EMPLOYEES?]
		 */
		{"3000", "{0}{1}\"{2}\"\uc5d0 \ub300\ud55c \uc9c0\uc2dc\uc5b4\ub97c \uc81c\uac70\ud558\uaca0\uc2b5\ub2c8\uae4c?"},

		/**
		 * [Example: Are you certain you want to remove instance for
		 * SALES.EMPLOYEES?]
		 */
		{"4000", "{0}{1}\"{2}\"\uc5d0 \ub300\ud55c \ubaa8\ud615\uc744 \uc81c\uac70\ud558\uaca0\uc2b5\ub2c8\uae4c?"},

		/**
		 *  Error message. When specifying name for a change plan within the Create Change Plan wizard, where the name selected is already in use.
		 *  Parameters--- 1:Plan name
		 *  [Example: There is already a plan named "Plan1". Choose another name.]
		 */
		{"5000", "\uc774\ubbf8 \"{0}\"(\uc73c)\ub85c \uc774\ub984\uc774 \uc9c0\uc815\ub41c \uacc4\ud68d\uc774 \uc788\uc2b5\ub2c8\ub2e4.\n\ub2e4\ub978 \uc774\ub984\uc744 \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624.\n\uae30\uc874\uc758 \ubaa8\ub4e0 \ubcc0\uacbd \uacc4\ud68d \uc774\ub984\uc758 \ubaa9\ub85d\uc744 \ubcf4\ub824\uba74 \ubcc0\uacbd \uad00\ub9ac\uc790 \ub124\ube44\uac8c\uc774\ud130 \ud2b8\ub9ac\uc5d0\uc11c \ud574\ub2f9 \uacc4\ud68d \ud3f4\ub354\uc758 \ub0b4\uc6a9\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624." },

		/***************
		 * General strings relating to change plans
		 * *************
		 */

		/**
		 * [Example: You must specify a valid plan name]
		 */
		{"5001", "\uc801\ud569\ud55c \uacc4\ud68d \uc774\ub984\uc744 \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."},

		/**
		 * Invalid Plan Name. The plan name must not start with the given text.
		 */
		{"5002", "\"{0}\"(\uc73c)\ub85c \uc2dc\uc791\ud558\uc9c0 \uc54a\ub294 \uacc4\ud68d \uc774\ub984\uc744 \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."},

		/**
		 *   Are you certain you want to remove the plan "Plan1"?
		 *   Parameters---- 1: plan name
		 *   [Example: Are you certain you want to remove the plan "Plan1"?]
		 */
		{"5003", "\"{0}\" \uacc4\ud68d\uc744 \uc81c\uac70\ud558\uaca0\uc2b5\ub2c8\uae4c?" },

		/**
		 *  A generic month, day and date time pattern. Used when the user is presented with an absolute date and time.
		 *  For example, when the date of the creation of a plan is to be displayed.
		 */
		{"5004", "DD-MON-YYYY  HH24:MI:SS"},

		/** Message produced when no plan can be located
	 *  [Example: plan not found]
         */
		{"5005", "\uacc4\ud68d\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},

		/**
		 * [Example: Are you certain you want to remove the Baseline "Check_Customer"?]
		 */
		{"5006", "\uae30\uc900 \uc694\uc18c \"{0}\"\uc744(\ub97c) \uc81c\uac70\ud558\uaca0\uc2b5\ub2c8\uae4c?"},

		/**
		 * [Example: Are you certain you want to remove Comparison "Employees"?]
		 */
		{"5007", "\"{0}\" \ube44\uad50\ub97c \uc81c\uac70\ud558\uaca0\uc2b5\ub2c8\uae4c?"},

		/**
		 *  The word Generation
		 */
		{"6000", "\uc0dd\uc131"},

		/**
		 *  The word execute [Example: Execute]
		 */
		{"6001", "\uc2e4\ud589"},

		/**
		 *  The word Cancel Run [Example: CancelRun]
		 */
		{"6002", "\uc2e4\ud589 \ucde8\uc18c"},

		/**
		 *  The word Make Permanent [Example: Make Permanent]
		 */
		{"6003", "\uc2e4\ud589 \uc720\uc9c0"},

		/**
		 *  The word Capture [Example: Capture]
		 */
		{"6004", "\ucea1\ucc98"},

		/**
		 *  The word Compare [Example: Compare]
		 */
		{"6005", "\ube44\uad50"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Job executed and either Rollback or Cancel Run not performed]
		 */
		{"6006", "\uc2e4\ud589 \uc131\uacf5\ud568. [\uc720\uc9c0] \ub610\ub294 [\uc2e4\ud589 \ucde8\uc18c]\uac00 \uc218\ud589\ub418\uc9c0 \uc54a\uc74c"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Execution Failed]
		 */
		{"6007", "\uc2e4\ud589 \uc2e4\ud328\ud568"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Translation Not Started]
		 */
		{"6008", "\ubcc0\ud658 \uc2dc\uc791\ub418\uc9c0 \uc54a\uc74c"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Translating]
		 */
		{"6009", "\ubcc0\ud658 \uc9c4\ud589 \uc911"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Translated]
		 */
		{"6010", "\ubcc0\ud658 \uc131\uacf5\ud568"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Translated - Warnings are present]
		 */
		{"6011", "\ubcc0\ud658 \uc644\ub8cc\ub428(\uacbd\uace0 \ubc1c\uc0dd)"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Translated - Errors are present]
		 */
		{"6012", "\ubcc0\ud658 \uc644\ub8cc\ub428(\uc624\ub958 \ubc1c\uc0dd)"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Translation Failed]
		 */
		{"6013", "\ubcc0\ud658 \uc2e4\ud328\ud568"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Job Submitted]
		 */
		{"6014", "\uc791\uc5c5 \uc81c\ucd9c\ub428"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Executing]
		 */
		{"6015", "\uc2e4\ud589 \uc911"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Rolling Back]
		 */
		{"6016", "\uc2e4\ud589 \ubcf5\uc6d0 \uc911"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Execution Succeeded]
		 */
		{"6017", "\uc2e4\ud589 \uc131\uacf5\ud568"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Committed]
		 */
		{"6018", "\uc2e4\ud589 \ucee4\ubc0b\ub428"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Execution Canceled]
		 */
		{"6019", "\uc2e4\ud589 \ucde8\uc18c\ub428"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Unknown Capture State]
		 */
		{"6020", "\uc54c \uc218 \uc5c6\ub294 \ucea1\ucc98 \uc0c1\ud0dc"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Capturing]
		 */
		{"6021", "\ucea1\ucc98 \uc911"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Capture Interrupted]
		 */
		{"6022", "\ucea1\ucc98 \uc911\ub2e8\ub428"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Captured]
		 */
		{"6023", "\ucea1\ucc98\ub428"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Capture Failed]
		 */
		{"6024", "\ucea1\ucc98 \uc2e4\ud328\ud568"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Unknown Comparison State]
		 */
		{"6025", "\uc54c \uc218 \uc5c6\ub294 \ube44\uad50 \uc0c1\ud0dc"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Comparing]
		 */
		{"6026", "\ube44\uad50 \uc911"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Comparison Interrupted]
		 */
		{"6027", "\ube44\uad50 \uc911\ub2e8\ub428"},

		/**
		 *  Description used during decoding bamStateChanges [Example: Compared]
		 */
		{"6028", "\ube44\uad50\ub428"},
		{"6029",     "\ube44\uad50 \uc2e4\ud328\ud568"},
		{"6030",     "\ubd80\uc801\ud569\ud55c \uc2e4\ud589 ID"},
		{"6034",    "\ubb34\ud6a8\ud654"},

		/**
		 *  Dialog on Remove object message
		 */		
		{"6031", "\uc5ec\uae30\uc5d0\uc11c \uac1d\uccb4\uc758 \ucd5c\uc2e0 \ubc84\uc804\uc744 \uc81c\uac70\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \ubcc0\uacbd \uad00\ub9ac\uc790\uc758 [\uac1d\uccb4] \uba54\ub274\uc5d0\uc11c [\uc81c\uac70] \uc635\uc158\uc744 \uc0ac\uc6a9\ud558\uc5ec \ucd5c\uc2e0 \ubc84\uc804\uc744 \uc81c\uac70\ud560 \uacbd\uc6b0 \uac1d\uccb4\uc758 \ubaa8\ub4e0 \ubc84\uc804\uc774 \uc81c\uac70\ub429\ub2c8\ub2e4."},
		
		/**
		 *  Dialog message when comparison name is already in use
		 */		
		{"6032", "\"{0}\" \uc774\ub984\uc744 \uc0ac\uc6a9\ud558\ub294 \ube44\uad50\uac00 \uc874\uc7ac\ud569\ub2c8\ub2e4.\n\ub2e4\ub978 \uc774\ub984\uc744 \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624."},
		

		{"6033", "\ube44\uad50 \uc774\ub984\uc744 \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."},

		/**
		 *  N/A phrase used within script flags. [Example: n/a]
		 */		
		{"6036", "\"\uc801\uc6a9\ub418\uc9c0 \uc54a\uc74c\""},

		{"6070", "\uc2a4\ud06c\ub9bd\ud2b8\ub97c \uc2e4\ud589\ud558\ub824\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. "},

		{"6071", "\uc911\ub2e8\ub418\uc5c8\uc2b5\ub2c8\ub2e4!"},

		{"6072", "\uc2a4\ud06c\ub9bd\ud2b8 \uc2e4\ud589\uc744 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4."},

		{"6073", "\uc885\ub8cc \uac12:"},

		{"6074", "\uc2a4\ud06c\ub9bd\ud2b8 \uc2e4\ud589\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},

		{"6075", "\uc2e4\ud589 \uc911\uc778 \ud504\ub85c\uc138\uc2a4\uc758 \uc885\ub8cc \uc0c1\ud0dc\ub97c \uac00\uc838\uc624\ub824 \ud588\uc2b5\ub2c8\ub2e4. "},

		{"6076", "\uc774\uc804 \uc791\uc5c5 \ucd9c\ub825\uc744 \uac00\uc838\uc624\ub824\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. "},

		{"6077", "IMMED \uc791\uc5c5 \ucd9c\ub825\uc744 \uc800\uc7a5\ud558\ub824\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},

		{"6078", "\ub300\uc0c1 \uac1d\uccb4\uac00 \uc644\uc804\ud788 \ucd08\uae30\ud654\ub418\uc9c0 \uc54a\uc74c"},

		{"6079", "\uc801\ud569\ud55c \uc18c\uc2a4 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc774\ub984\uc744 \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."},

		{"6080", "Oracle Change Manager\uac00 \uc81c\ub300\ub85c \uc124\uce58\ub418\uc9c0 \uc54a\uc558\uac70\ub098 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8\uc5d0 \n\uba54\ubaa8\ub9ac\uac00 \ubd80\uc871\ud558\uc5ec \uc2a4\ud06c\ub9bd\ud2b8\ub97c \uc2e4\ud589\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},

		// ***************** BAM/SE related messages START
		{"6081", "SQL \uc608\uc678 \uc0ac\ud56d: "},
		{"6082", "\uc811\uc18d \ub04a\uae40: "},
		{"6083", "\ud2b8\ub79c\uc7ad\uc158 \uc624\ub958: "},
		{"6084", "\ubcc0\ud658\ud558\ub824\ub294 \uc911 \uc608\uc678 \uc0ac\ud56d \ubc1c\uc0dd: "},
		// ***************** BAM/SE related messages END
	};
}
