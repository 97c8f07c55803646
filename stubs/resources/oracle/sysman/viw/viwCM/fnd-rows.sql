-- A few rows for the stand-in of the Applications host's concurrent-manager tables (fnd-tables.sql):
-- two programs of General Ledger, a manager with a process, and four requests of the last days,
-- one of them (1003) repeating in a release class described in two languages.
INSERT INTO fnd_product_installations VALUES (0, '11.5.0');
INSERT INTO fnd_application_tl VALUES (0, 'US', 'Application Object Library'), (101, 'US', 'General Ledger');
INSERT INTO fnd_lookups VALUES ('CP_PHASE_CODE', 'C', 'Completed'), ('CP_PHASE_CODE', 'R', 'Running'),
  ('CP_PHASE_CODE', 'P', 'Pending'), ('CP_STATUS_CODE', 'C', 'Normal'), ('CP_STATUS_CODE', 'R', 'Normal'),
  ('CP_STATUS_CODE', 'Q', 'Standby'), ('CP_STATUS_CODE', 'E', 'Error');
INSERT INTO fnd_user VALUES (0, 'SYSADMIN'), (1001, 'GLUSER');
INSERT INTO fnd_concurrent_queues VALUES (0, 1, 'STANDARD', '1', 'NODE1', 4, 4), (0, 2, 'FNDCRM', '4', 'NODE1', 1, 1);
INSERT INTO fnd_concurrent_queues_tl VALUES (0, 1, 'US', 'Standard Manager'), (0, 2, 'US', 'Conflict Resolution Manager');
INSERT INTO fnd_concurrent_processes VALUES (501, 0, 1, TRUNC(SYSDATE) - 3, 'A', TRUNC(SYSDATE) - 3);
INSERT INTO fnd_concurrent_programs (application_id, concurrent_program_id, concurrent_program_name, run_alone_flag)
  VALUES (101, 20001, 'GLPOST', 'N'), (101, 20002, 'GLTRBAL', 'N');
INSERT INTO fnd_concurrent_programs_tl VALUES (101, 20001, 'US', 'Posting'), (101, 20002, 'US', 'Trial Balance');
-- Dates are fixed times of the last days (9:00 two days ago is TRUNC(SYSDATE) - 2 + 540.0/1440),
-- so that the reports' default period, the last week, holds them: a one-hour and a two-minute run,
-- an erroneous run after a 45-minute wait, and a five-minute run after a 30-minute wait.
INSERT INTO fnd_concurrent_requests (request_id, request_date, requested_by, phase_code, status_code,
  priority, requested_start_date, program_application_id, concurrent_program_id, actual_start_date,
  actual_completion_date, controlling_manager, argument_text, completion_text, queue_method_code,
  single_thread_flag, nls_language, number_of_copies, print_style, printer, queue_application_id,
  concurrent_queue_id, request_limit) VALUES
 (1001, TRUNC(SYSDATE) - 2 + 540.0/1440, 1001, 'C', 'C', 50, TRUNC(SYSDATE) - 2 + 540.0/1440, 101, 20001,
  TRUNC(SYSDATE) - 2 + 560.0/1440, TRUNC(SYSDATE) - 2 + 620.0/1440, 501, 'A, B', 'Normal completion', 'I',
  'N', 'AMERICAN', 0, 'LANDSCAPE', 'noprint', 0, 1, 'N'),
 (1002, TRUNC(SYSDATE) - 2 + 550.0/1440, 1001, 'C', 'C', 50, TRUNC(SYSDATE) - 2 + 550.0/1440, 101, 20002,
  TRUNC(SYSDATE) - 2 + 552.0/1440, TRUNC(SYSDATE) - 2 + 554.0/1440, 501, '2026', 'Normal completion', 'I',
  'N', 'AMERICAN', 0, 'LANDSCAPE', 'noprint', 0, 1, 'N'),
 (1003, TRUNC(SYSDATE) - 1 + 840.0/1440, 0, 'C', 'E', 50, TRUNC(SYSDATE) - 1 + 840.0/1440, 101, 20001,
  TRUNC(SYSDATE) - 1 + 885.0/1440, TRUNC(SYSDATE) - 1 + 975.0/1440, 501, 'C', 'Error', 'I',
  'N', 'AMERICAN', 0, 'LANDSCAPE', 'noprint', 0, 1, 'N'),
 (1004, TRUNC(SYSDATE) - 1 + 660.0/1440, 1001, 'C', 'C', 50, TRUNC(SYSDATE) - 1 + 660.0/1440, 101, 20002,
  TRUNC(SYSDATE) - 1 + 690.0/1440, TRUNC(SYSDATE) - 1 + 695.0/1440, 501, '2025', 'Normal completion', 'I',
  'N', 'AMERICAN', 0, 'LANDSCAPE', 'noprint', 0, 1, 'N');
INSERT INTO fnd_conc_release_classes VALUES (101, 41, 'NIGHTLY', TRUNC(SYSDATE) - 10, NULL, 'P', '1:D:S', 1003);
INSERT INTO fnd_conc_release_classes_tl VALUES (101, 41, 'US', 'Every night'), (101, 41, 'D', 'Jede Nacht');
UPDATE fnd_concurrent_requests SET release_class_id = 41, release_class_app_id = 101, request_type = 'P'
  WHERE request_id = 1003;
INSERT INTO fnd_printer_styles_vl VALUES ('LANDSCAPE', 'Landscape');
