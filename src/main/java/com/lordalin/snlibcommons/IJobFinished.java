package com.lordalin.snlibcommons;

import android.app.job.JobParameters;

/*
Callback to signal that a scheduled job has finished.
 */

public interface IJobFinished {
    /**
     * Receives the parameters of the job that finished, so the implementer can tell which job
     * ended.
     */
    void jobHasFinished(JobParameters jobParameters);
}
