/*
 * Holds one 8192-byte chunk of buffered bytes, readable from pos up to limit, and links it into a
 * circular doubly linked list through next and prev. split, writeTo and compact move bytes between
 * neighbouring segments, either by copying or by sharing the same array. shared marks an array
 * that another segment also reads, and owner marks a segment that may have bytes appended.
 * Segments freed by compact, and segments used for small splits, go through SegmentPool.
 */
package app.ads;

/**
 * 流片段
 */
public final class BufferSegment {
    public final byte[] data;
    public boolean owner = true;
    public boolean shared;
    public int limit;
    public int pos;
    public BufferSegment next;
    public BufferSegment prev;

    public BufferSegment() {
        data = new byte[8192];
        owner = true;
        shared = false;
    }

    /**
     * 数据共享
     */
    public final BufferSegment share() {
        // The original is flagged shared so writeTo will never slide its bytes to the front. The
        // new segment sees the same pos..limit window but is not owner, so nothing can be appended
        // into it.
        shared = true;
        return new BufferSegment(data, pos, limit, true, false);
    }

    /**
     * 拆分
     */
    public final BufferSegment split(int byteCount) {
        if (byteCount <= 0 || byteCount > this.limit - this.pos) {
            throw new IllegalArgumentException();
        } else {
            BufferSegment prefix;
            // Prefixes of 1024 bytes or more share the array to avoid a copy, and smaller ones are
            // copied into a pooled segment. E.g. splitting 3000 of 5000 readable bytes shares the
            // array, sets the prefix limit to pos+3000, and advances this pos by 3000.
            if (byteCount >= 1024) {
                prefix = this.share();
            } else {
                prefix = SegmentPool.take();
                System.arraycopy(this.data, this.pos, prefix.data, 0, byteCount);
            }

            prefix.limit = prefix.pos + byteCount;
            this.pos += byteCount;
            this.next.push(prefix);
            return prefix;
        }
    }

    /**
     * 向前追加
     */
    public final BufferSegment push(BufferSegment segment) {
        // Inserts segment just before this one. this.prev must be non-null, so this segment must
        // already be in a ring.
        segment.next = this;
        segment.prev = this.prev;
        this.prev.next = segment;
        this.prev = segment;
        return segment;
    }

    /**
     * 将数据移动到目标片段
     */
    public final void writeTo(BufferSegment sink, int byteCount) {
        if (!sink.owner) {
            throw new IllegalArgumentException();
        } else {
            // When the bytes don't fit after limit, the sink's unread bytes are first slid to
            // index 0. E.g. sink pos 6000, limit 8000, byteCount 1000 gives 9000 > 8192, so 2000
            // bytes move to 0..2000 and the copy lands at 2000.
            if (sink.limit + byteCount > 8192) {
                if (sink.shared) {
                    throw new IllegalArgumentException();
                }

                if (sink.limit + byteCount - sink.pos > 8192) {
                    throw new IllegalArgumentException();
                }

                System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
                sink.limit -= sink.pos;
                sink.pos = 0;
            }

            System.arraycopy(this.data, this.pos, sink.data, sink.limit, byteCount);
            sink.limit += byteCount;
            this.pos += byteCount;
        }
    }

    /**
     * 从链表中移除该片段
     */
    public final BufferSegment pop() {
        // Returns the predecessor, or null if this was the only segment in the ring, and leaves
        // this segment unlinked.
        BufferSegment result = this.prev != this ? this.prev : null;
        this.next.prev = this.prev;
        this.prev.next = this.next;
        this.prev = null;
        this.next = null;
        return result;
    }

    /**
     * 若相邻片段空间足够，将本片段数据合并过去并回收本片段
     */
    public final void compact() {
        if (this.next == this) {
            throw new IllegalStateException();
        } else if (!this.next.owner) {
            return;
        }else {
            int byteCount = this.limit - this.pos;
            BufferSegment target = this.next;
            boolean targetShared = this.next.shared;
            // Free room counts the tail after limit plus, when the array is not shared, the read
            // bytes before pos that writeTo can reclaim. E.g. limit 7000, pos 3000, unshared gives
            // 1192+3000=4192.
            int available = 8192 - target.limit + (targetShared ? 0 : this.next.pos);
            if (byteCount > available) {
                return;
            }

            // The data moves first, then pop unlinks this segment, and only then is it recycled.
            this.writeTo(this.next, byteCount);
            this.pop();
            SegmentPool.recycle(this);
        }
    }

    /**
     * 数据片段
     */
    public BufferSegment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }
}
