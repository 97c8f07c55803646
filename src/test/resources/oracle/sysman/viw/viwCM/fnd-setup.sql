-- The concurrent-manager (FND) tables the reports read, with a few rows.
CREATE TABLE fnd_product_installations (application_id NUMBER, product_version VARCHAR2(30));
INSERT INTO fnd_product_installations VALUES (0, '11.5.0');
CREATE TABLE fnd_application_tl (application_id NUMBER, language VARCHAR2(4), application_name VARCHAR2(240));
INSERT INTO fnd_application_tl VALUES (0, 'US', 'Application Object Library'), (101, 'US', 'General Ledger');
CREATE TABLE fnd_lookups (lookup_type VARCHAR2(30), lookup_code VARCHAR2(30), meaning VARCHAR2(80));
INSERT INTO fnd_lookups VALUES ('CP_PHASE_CODE', 'C', 'Completed'), ('CP_PHASE_CODE', 'R', 'Running'),
  ('CP_PHASE_CODE', 'P', 'Pending'), ('CP_STATUS_CODE', 'C', 'Normal'), ('CP_STATUS_CODE', 'R', 'Normal'),
  ('CP_STATUS_CODE', 'Q', 'Standby'), ('CP_STATUS_CODE', 'E', 'Error');
CREATE TABLE fnd_user (user_id NUMBER, user_name VARCHAR2(100));
INSERT INTO fnd_user VALUES (0, 'SYSADMIN'), (1001, 'GLUSER');
CREATE TABLE fnd_concurrent_queues (application_id NUMBER, concurrent_queue_id NUMBER,
  concurrent_queue_name VARCHAR2(30), manager_type VARCHAR2(30), node_name VARCHAR2(30),
  max_processes NUMBER, running_processes NUMBER);
INSERT INTO fnd_concurrent_queues VALUES (0, 1, 'STANDARD', '1', 'NODE1', 4, 4), (0, 2, 'FNDCRM', '4', 'NODE1', 1, 1);
CREATE TABLE fnd_concurrent_queues_tl (application_id NUMBER, concurrent_queue_id NUMBER, language VARCHAR2(4),
  user_concurrent_queue_name VARCHAR2(240));
INSERT INTO fnd_concurrent_queues_tl VALUES (0, 1, 'US', 'Standard Manager'), (0, 2, 'US', 'Conflict Resolution Manager');
CREATE TABLE fnd_concurrent_processes (concurrent_process_id NUMBER, queue_application_id NUMBER,
  concurrent_queue_id NUMBER, process_start_date DATE, process_status_code VARCHAR2(1), last_update_date DATE);
INSERT INTO fnd_concurrent_processes VALUES (501, 0, 1, TRUNC(SYSDATE) - 3, 'A', TRUNC(SYSDATE) - 3);
CREATE TABLE fnd_concurrent_programs (application_id NUMBER, concurrent_program_id NUMBER,
  concurrent_program_name VARCHAR2(30), run_alone_flag VARCHAR2(1));
INSERT INTO fnd_concurrent_programs VALUES (101, 20001, 'GLPOST', 'N'), (101, 20002, 'GLTRBAL', 'N');
CREATE TABLE fnd_concurrent_programs_tl (application_id NUMBER, concurrent_program_id NUMBER, language VARCHAR2(4),
  user_concurrent_program_name VARCHAR2(240));
INSERT INTO fnd_concurrent_programs_tl VALUES (101, 20001, 'US', 'Posting'), (101, 20002, 'US', 'Trial Balance');
CREATE VIEW fnd_concurrent_programs_vl AS SELECT p.application_id, p.concurrent_program_id, p.concurrent_program_name,
  p.run_alone_flag, t.user_concurrent_program_name FROM fnd_concurrent_programs p, fnd_concurrent_programs_tl t
  WHERE p.application_id = t.application_id AND p.concurrent_program_id = t.concurrent_program_id AND t.language = 'US';
CREATE TABLE fnd_concurrent_requests (request_id NUMBER, request_date DATE, requested_by NUMBER,
  phase_code VARCHAR2(1), status_code VARCHAR2(1), priority NUMBER, requested_start_date DATE,
  program_application_id NUMBER, concurrent_program_id NUMBER, actual_start_date DATE,
  actual_completion_date DATE, controlling_manager NUMBER, argument_text VARCHAR2(240),
  completion_text VARCHAR2(240), queue_method_code VARCHAR2(1), single_thread_flag VARCHAR2(1),
  crm_release_date DATE, description VARCHAR2(240), nls_language VARCHAR2(30), number_of_copies NUMBER,
  print_style VARCHAR2(30), printer VARCHAR2(30), notify_on_pp_error VARCHAR2(255), release_class_id NUMBER,
  release_class_app_id NUMBER, queue_application_id NUMBER, concurrent_queue_id NUMBER,
  request_limit VARCHAR2(1), resubmit_interval NUMBER);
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
