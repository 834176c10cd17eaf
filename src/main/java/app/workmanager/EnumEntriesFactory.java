/*
 * Static helpers plus two interface implementations with no shared state: enum entry lists,
 * descriptor naming, task logging, null checks, duration formatting, a workspec migration and a
 * flag read.
 */
package app.workmanager;

import analytics4.FlagSupplier;

import android.content.ContentValues;

import com.google.android.gms.internal.measurement.k7_2;
import com.google.android.gms.internal.measurement.l7_2;
import com.google.gson.internal.n_2;

import concurrent.Task;
import concurrent.TaskQueue;
import concurrent.TaskRunner;

import descriptors.ElementDescriptor;
import descriptors.NamedDescriptor;

import enums.EnumEntryList;

import errors.ErrorReporter;

import events.KeyEventSender;

import java.util.Arrays;

import migrations.SchemaMigration;

import serialization.FullSerializer;

import sqlite.Database;

public final class EnumEntriesFactory
	implements
	SchemaMigration,
	FlagSupplier
{
	public static final EnumEntriesFactory DEFAULT = new EnumEntriesFactory();

	public static EnumEntriesFactory instance;

	public static final EnumEntryList enumEntries(final Enum[] enums) {
		return new EnumEntryList(enums);
	}

	public static final NamedDescriptor createFlow(final String tag, final FullSerializer level)
	{
		return new NamedDescriptor(tag, new ElementDescriptor(level));
	}

	public static final void logDebug(final Task bar, final TaskQueue segment, final String remark)
	{
		// Left-aligns the remark in 22 columns; e.g. a 9-character remark gets 13 trailing spaces.
		TaskRunner.logger.fine(segment.name + " " + String.format("%-22s", Arrays.copyOf(new Object[]{remark}, 1)) + ": " + bar.name);
	}


	@Override
	public void resetPeriodCount(final Database db)
	{
		// Resets every enqueued periodic spec, meaning nonzero enqueue time and interval, to
		// period_count 1.
		db.execute("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0");
		final ContentValues values = new ContentValues(1);
		// Writing the current millisecond time after the UPDATE keeps it out of that UPDATE's
		// filter.
		values.put("last_enqueue_time", System.currentTimeMillis());
		db.update(values, new Object[0]);
	}



	@Override
	public final Object readFlag()
	{
		// A null flag value throws NullPointerException on unboxing.
		return Boolean.valueOf(((Boolean) ((l7_2) k7_2.y.x.x)
				.zza()).booleanValue());
	}

	/**
	 * Reports only the first null among the first n slots, then stops; an n above arr.length
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static void requireNonNullAt(final int n, final Object[] arr)
	{
		for (int i = 0; i < n; i++)
		{
			Object o = arr[i];
			if (o == null)
			{
				ErrorReporter.report(n_2.a(i, "at index "));
				break;
			}
		}
	}

	public static final String formatDuration(final long nanos)
	{
		final String s;

		// Negative values subtract half a unit because division truncates toward zero; e.g.
		// -1,500,000 ns gives (-1,500,000 - 500,000) / 1,000,000 = -2 ms.
		if (nanos <= -999500000L)
		{
			final StringBuilder sb = new StringBuilder();
			s = KeyEventSender.format((nanos - 500000000) / 1000000000L, " s ", sb);
		}
		else if (nanos <= -999500L)
		{
			final StringBuilder sb = new StringBuilder();
			s = KeyEventSender.format((nanos - 500000) / 1000000L, " ms", sb);
		}
		else if (nanos <= 0L)
		{
			final StringBuilder sb = new StringBuilder();
			// Zero lands here: (0 - 500) / 1000 truncates to 0 µs.
			s = KeyEventSender.format((nanos - 500L) / 1000L, " \u00b5s", sb);
		}
		else if (nanos < 999500L)
		{
			final StringBuilder sb = new StringBuilder();
			// E.g. 1,234 ns gives (1,234 + 500) / 1,000 = 1 µs.
			s = KeyEventSender.format((nanos + 500L) / 1000L, " \u00b5s", sb);
		}
		else if (nanos < 999500000L)
		{
			final StringBuilder sb = new StringBuilder();
			// The bound 999,500,000 is where rounding would reach 1000 ms, so seconds take over;
			// e.g. 2,600,000 ns gives 3 ms.
			s = KeyEventSender.format((nanos + 500000) / 1000000L, " ms", sb);
		}
		else
		{
			final StringBuilder sb = new StringBuilder();
			s = KeyEventSender.format((nanos + 500000000) / 1000000000L, " s ", sb);
		}

		// Right-aligns the text in a field at least 6 characters wide; longer text is not cut.
		return String.format("%6s", Arrays.copyOf(new Object[]{s}, 1));
	}
}
