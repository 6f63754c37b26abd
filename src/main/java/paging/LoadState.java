package paging;

/**
 * State of the load-more footer at the end of a paged list.
 */
public enum LoadState {
    Loading,
    Ready,
    NoMoreData,
    Error
}
