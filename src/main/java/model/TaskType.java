/*
 * The constant names are the accepted extra values, so renaming one changes them.
 */
package model;

/** The task a native KYC session runs; TorvenorIDAnalysisActivity reads it by name from "task_type". */
public enum TaskType {
    SELFIE,
    ID_ANALYSIS,
    OFFLINE_KYC
}
