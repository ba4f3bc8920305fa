/*
 * Part of the backend server stand-in (BackendServer): the reference tables the platform keeps (truck lengths, types
 * and capacities, plate provinces), plain data. Each table is answered in the union of the shapes its parsers read
 * (shared/ref/protocol.md §2.4), so the shipper's lookups (with a session) and the driver's public ones read it.
 */
package com.jalreto.driver.server;

class Lookups {
	static final String[] LENGTHS = { "4.2米", "5.2米", "6.8米", "7.6米", "9.6米", "12.5米", "13米", "17.5米" };
	static final String[] TYPES = { "平板", "高栏", "厢式", "冷藏", "集装箱", "危险品" };
	static final String[] CAPACITIES = { "2吨", "5吨", "8吨", "10吨", "15吨", "20吨", "30吨" };
	/** plate provinces and the letter they sort by */
	static final String[] PROVINCES = { "京J", "津J", "沪H", "渝Y", "冀J", "豫Y", "云Y", "辽L", "黑H", "湘X", "皖W", "鲁L",
			"新X", "苏S", "浙Z", "赣G", "鄂E", "桂G", "甘G", "晋J", "蒙M", "陕S", "吉J", "闽M", "贵G", "粤Y", "青Q", "藏Z",
			"川C", "宁N", "琼Q" };

	/** the text of a table's entry by its id (1-based), "" when there is none */
	static String text(String[] table, String id) {
		try {
			return table[Integer.parseInt(id) - 1];
		} catch (RuntimeException e) {
			return "";
		}
	}

	static void register(BackendServer server) {
		// GetCarDataListResp (id int, text) and GetLorryLengthListResp (id, length)
		server.open("get_lorry_length_list", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				for (int i = 0; i < LENGTHS.length; i++)
					reply.add("i").set("id", i + 1).set("text", LENGTHS[i]).set("length", LENGTHS[i]);
			}
		});
		// GetCarDataListResp (id, text) and GetLorryTypeListResp (id, first child's typename)
		server.open("get_lorry_type_list", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				for (int i = 0; i < TYPES.length; i++)
					reply.add("i").set("id", i + 1).set("text", TYPES[i]).add("t").set("typename", TYPES[i]);
			}
		});
		// GetCarDataListResp (id, text) and GetLorryCapacityListResp (id, capacity)
		server.open("get_lorry_capacity_list", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				for (int i = 0; i < CAPACITIES.length; i++)
					reply.add("i").set("id", i + 1).set("text", CAPACITIES[i]).set("capacity", CAPACITIES[i]);
			}
		});
		// GetLorryNumberListResp (id, name, letter)
		server.open("get_lorry_number_list", new BackendServer.Action() {
			@Override
			public void handle(Request req, Reply reply) {
				for (int i = 0; i < PROVINCES.length; i++)
					reply.add("i").set("id", i + 1).set("name", PROVINCES[i].substring(0, 1))
							.set("letter", PROVINCES[i].substring(1));
			}
		});
	}
}
