package io.wondrous.sns.data.model.gifts.bingo

data class BingoGame(
    val id: String,
    val card: BingoCard,
    val items: List<BingoItem>
) {
    /**
     * An empty item list counts as completed, since all() is true on empty.
     */
    val isCompleted: Boolean get() = items.all { it.isGifted }

    val bingoCount: Int
        get() {
            // Rows of 5, as the bingo screen lays the items out.
            val grid = items
                .map { it.isGifted }
                .chunked(5)
            return checkBingo(grid)
        }

    // Counts fully gifted rows, columns and both diagonals of the grid.
    private fun checkBingo(grid: List<List<Boolean>>): Int {
        // Assumes a square grid; columns are indexed up to the row count.
        val n = grid.size
        var result = 0
        result += grid
            .count { row -> row.all { it } }
        result += (0 until n)
            .count { col -> (0 until n).all { row -> grid[row][col] } }
        // An empty grid passes both diagonal checks, so it scores 2.
        if ((0 until n).all { i -> grid[i][i] }) {
            result += 1
        }
        if ((0 until n).all { i -> grid[i][n - i - 1] }) {
            result += 1
        }
        return result
    }
}
