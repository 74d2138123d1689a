package com.ad.home;

/**
 * 安全任务基类，封装执行、异常处理和完成回调
 */
public abstract class SafeTask implements Runnable {

    private static final String className = SafeTask.class.getName();

    @Override
    public final void run() {
        try {
            doWork();
        } catch (Throwable e) {
            onFailure(e);
        } finally {
            onFinish();
        }
    }

    /**
     * 执行任务逻辑
     */
    protected abstract void doWork();

    /**
     * 业务异常处理
     *
     * @param e 异常信息
     */
    protected abstract void onFailure(Throwable e);

    /**
     * 任务完成（成功或失败）回调
     */
    protected abstract void onFinish();
}
