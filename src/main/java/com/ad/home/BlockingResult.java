package com.ad.home;

import com.jaldeto.cybighero.StringFog;
import com.selsabex.log.DLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 阻塞结果等待器，用于同步获取异步操作的结果
 */
public class BlockingResult<E> {

    /** 日志标签 */
    private final String tag;

    /** 结果值 */
    private E value;

    /** 同步锁 */
    private final Object lock = new Object();

    /** 倒计时器 */
    private final CountDownLatch latch;

    public BlockingResult(String tag) {
        this.tag = tag;
        this.latch = new CountDownLatch(1);
    }

    /**
     * 设置结果值并释放等待
     *
     * @param value 结果值
     */
    public void complete(E value) {
        synchronized (lock) {
            if (latch.getCount() > 0L) {
                this.value = value;
                latch.countDown();
            }
        }
    }

    /**
     * 等待结果，超时或被中断时返回默认值
     *
     * @param defaultValue 超时时的默认值
     * @param timeoutMs    超时时间（毫秒）
     * @return 结果值或默认值
     */
    public E await(E defaultValue, long timeoutMs) {
        try {
            boolean completed = latch.await(timeoutMs, TimeUnit.MILLISECONDS);
            if (completed) {
                return value;
            } else {
                return defaultValue;
            }
        } catch (InterruptedException e) {
            DLog.w(tag, StringCodec.decode(StringFog.decrypt("")) + timeoutMs + StringCodec.decode(StringFog.decrypt("")));
            return defaultValue;
        }
    }
}
